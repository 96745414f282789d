/*
 * Provides an empty implementation of the property record model interface.
 */
package com.cyteza.globalmls.old.models;

import com.cyteza.globalmls.old.interfaces.PropertyRecord;

public class PropertyRecordModel implements PropertyRecord.ModelPropertyRecord{

}
