/*
 * Actions the add-worker screen forwards to its presenter: profile image taps and option choices,
 * the create button, role picks from the menu, and activity results.
 */
package com.cyteza.globalmls.ui.company.add_worker;

import android.content.Intent;

import com.cyteza.globalmls.data.db.enums.manage.RoleTypeEnum;
import com.cyteza.globalmls.ui.base.MvpPresenter;

public interface AddWorkerMvpPresenter<V extends AddWorkerMvpView> extends MvpPresenter<V> {

	void onImageProfileClicked();

	void onCameraOptionClicked();

	void onGalleryOptionClicked();

	void onDeleteOptionClicked();

	void onCreateWorkerClicked();

	void setRole(RoleTypeEnum role);

	/**
	 * Receives every activity result the screen gets, including crop results.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
