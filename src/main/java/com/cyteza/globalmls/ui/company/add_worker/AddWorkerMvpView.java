/*
 * Calls the add-worker presenter makes on its screen: reading form text, marking and clearing
 * field errors, showing the role, its description and the image, opening the image options and
 * crop screen, and closing with a result.
 */
package com.cyteza.globalmls.ui.company.add_worker;

import com.cyteza.globalmls.ui.base.MvpView;

public interface AddWorkerMvpView extends MvpView {

	void setImageProfile(String url);

	String getName();

	void setErrorName();

	String getLastName();

	void setErrorLastName();

	String getEmail();

	void setErrorEmail(int resMessageError);

	void setRole(String role);

	void setErrorRole();

	boolean hasErrorRole();

	void clearErrorRole();

	void setRoleDescription(int roleDescription);

	void goToLastActivity(int code);

	/**
	 * In the activity this id is passed to AlertDialog's setItems(int) as the options list.
	 */
	void displayOptionsImage(int id);

	void launchCropImage(int originImageEnum);
}
