/*
 * Declares a presenter for the property record view with no members of its own.
 */
package com.cyteza.globalmls.old.presenters;

import com.cyteza.globalmls.old.interfaces.PropertyRecord;

public class PropertyRecordPresenter implements PropertyRecord.PresenterPropertyRecord {
}
