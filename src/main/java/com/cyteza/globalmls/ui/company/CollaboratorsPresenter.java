/*
 * Drives a list screen of the users in the signed-in user's office, and the delete, role-change
 * and invitation actions on each row. On attach it creates the adapter, gives it to the view,
 * shows the add button only with the "AddWorker" permission, and fetches the list. Each action
 * asks the data manager for a server call and shows the loading indicator while it runs. Each
 * callback hides the indicator and either reports the shared communication error or updates the
 * adapter at the row position captured when the action began. The adapter field is shared state;
 * it is set on attach and cleared on detach.
 */
package com.cyteza.globalmls.ui.company;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.RoleTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;
import com.cyteza.globalmls.utils.callback.SimpleOptionCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollaboratorsPresenter<V extends CollaboratorsMvpView>
		extends BasePresenter<V> implements CollaboratorsMvpPresenter<V> {

	/**
	 * Null before onAttach and after onDetach; the list-fetch callbacks check it for null so a
	 * reply arriving after detach is dropped.
	 */
	private CollaboratorsAdapter adapter;

	@Override public void onAttach(V mvpView) {
		super.onAttach(mvpView);
		adapter = new CollaboratorsAdapter(this);
		getMvpView().setAdapter(adapter);
		getMvpView().showAddWorkerFab(getDataManager().hasUserPermission("AddWorker"));
		// The fetch starts on every attach. Each reload replaces the adapter's rows: its addAll
		// clears them first.
		requestCollaborators();
	}

	@Override public void onDetach() {
		adapter = null;
		super.onDetach();
	}

	/**
	 * Any reply with a null response or body, or a code other than OK, is an error; otherwise the
	 * items fill the adapter and the empty message follows its count.
	 */
	private void requestCollaborators() {
		getMvpView().showLoading();
		Callback callback = new Callback<EntityCollectionResponse<User>>() {
			@Override
			public void onResponse(Call<EntityCollectionResponse<User>> call, Response<EntityCollectionResponse<User>> response) {
				// Returns before touching the view, because the view may already be detached.
				if (adapter == null) {
					return;
				}
				getMvpView().hideLoading();
				if(response == null || response.body() == null || response.body().getCode() != HttpStatusCode.OK){
					getMvpView().onError(R.string.communication_error_message);
					Logger.e(CollaboratorsPresenter.class.getSimpleName(), String.format("Error on requestCollaborators: %s", response.toString()));
				}else{
					adapter.addAll(response.body().getItems());
					// For example, a reply with zero items leaves a count of 0, so the empty-list
					// message is shown.
					getMvpView().showEmptyListMessage(adapter.getItemCount() == 0);
				}
			}

			@Override
			public void onFailure(Call<EntityCollectionResponse<User>> call, Throwable throwable) {
				if (adapter == null) {
					return;
				}
				getMvpView().hideLoading();
				getMvpView().onError(R.string.communication_error_message);
				Logger.e(CollaboratorsPresenter.class.getSimpleName(), String.format("Error on requestCollaborators: %s", CommonUtils.toJson(throwable)));
			}
		};

		getDataManager().listUserByOffice(callback);
	}

	@Override public void onAddCollaboratorClicked() {
		getMvpView().launchAddCollaborator();
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Reload the list once a new collaborator has been added
		if (requestCode == 32 && resultCode == Activity.RESULT_OK) {
			requestCollaborators();
			// Runs only for request code 32 with RESULT_OK; any other result leaves the list as it
			// is.
			getMvpView().showAddCollaboratorDialog();
		}

	}

	@Override public void onQueryChange(String query) {
		// Goes through the adapter's Filter, so the rows change when filtering finishes, not
		// during this call.
		adapter.getFilter().filter(query);
	}

	@Override public RequestManager getGlide() {
		return Glide.with(getMvpView().getmContext());
	}

	/**
	 * Reads the user at the clicked position now; deletion runs only if the user picks the dialog
	 * option. The title joins first and last name and skips empty parts: "Ana" and "Ruiz" give
	 * "Ana Ruiz", and "" and "Ruiz" give "Ruiz".
	 */
	@Override public void onDeleteClicked(final int adapterPosition) {

		final User user = adapter.getItem(adapterPosition);

		SimpleOptionCallback callback = new SimpleOptionCallback() {
			@Override
			public void onOptionClicked(Object o) {
				deleteUser(user, adapterPosition);
			}
		};

		getMvpView().showDeleteUserDialog(String.format("%s%s",
				(TextUtils.isEmpty(user.getName())) ? "" : user.getName() + " ", (TextUtils.isEmpty(user.getLastName())) ? "" : user.getLastName()), callback);
	}

	/**
	 * Sends only the user id. On an OK reply the row at the position captured when the dialog
	 * opened is removed, and the empty message is then checked against the new count.
	 */
	private void deleteUser(User user, final int adapterPosition) {

		getMvpView().showLoading();
		Callback callback = new Callback<DefaultResponse>() {
			@Override
			public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
				getMvpView().hideLoading();
				if(response.body() == null || response.body().getCode() != HttpStatusCode.OK){
					getMvpView().onError(R.string.communication_error_message);
					Logger.e(CollaboratorsPresenter.class.getSimpleName(), String.format("Error on onDeleteClicked: %s", response.toString()));
				}else{
					adapter.deleteItem(adapterPosition);
					getMvpView().showEmptyListMessage(adapter.getItemCount() == 0);
				}
			}

			@Override
			public void onFailure(Call<DefaultResponse> call, Throwable t) {
				getMvpView().hideLoading();
				getMvpView().onError(R.string.communication_error_message);
				Logger.e(CollaboratorsPresenter.class.getSimpleName(), String.format("Error on onDeleteClicked: %s", CommonUtils.toJson(t)));
			}
		};

		getDataManager().deleteUserInOffice(user.getId(), callback);
	}

	@Override public void onChangeRolClicked(final int adapterPosition) {

		// Works on a clone, so the row shown in the list keeps its old role until the server
		// confirms the change.
		final User user = adapter.getItem(adapterPosition).clone();

		// Swaps COORDINATOR and AGENT; any other role is left unchanged.
		if (user.getRole() == RoleTypeEnum.COORDINATOR) {
			user.setRole(RoleTypeEnum.AGENT);
		} else if (user.getRole() == RoleTypeEnum.AGENT) {
			user.setRole(RoleTypeEnum.COORDINATOR);
		}

		SimpleOptionCallback callback = new SimpleOptionCallback() {
			@Override
			public void onOptionClicked(Object o) {
				changeRole(user, adapterPosition);
			}
		};

		// The role arguments are the old role followed by the new one. For a coordinator the clone
		// now holds AGENT, so the dialog receives COORDINATOR and then AGENT.
		getMvpView().showChangeRoleDialog(String.format("%s%s",
				(TextUtils.isEmpty(user.getName())) ? "" : user.getName() + " ",
				(TextUtils.isEmpty(user.getLastName())) ? "" : user.getLastName()),
				user.getRole() == RoleTypeEnum.COORDINATOR ? RoleTypeEnum.AGENT : RoleTypeEnum.COORDINATOR, user.getRole(), callback);
	}

	/**
	 * Wraps the changed user in an Account for the update call. Success needs an OK code and a
	 * non-null item, and the row is then replaced by the user the server returned, not by the
	 * local clone.
	 */
	private void changeRole(final User user, final int adapterPosition) {

		Account account = new Account();
		account.setUser(user);

		getMvpView().showLoading();
		Callback callback = new Callback<EntityResponse<Account>>() {
			@Override
			public void onResponse(Call<EntityResponse<Account>> call, Response<EntityResponse<Account>> response) {
				getMvpView().hideLoading();
				if (response.body() == null || response.body().getCode() != HttpStatusCode.OK || response.body().getItem() == null) {
					getMvpView().onError(R.string.communication_error_message);
					Logger.e(CollaboratorsPresenter.class.getSimpleName(), String.format("Error on onChangeRolClicked: %s", response.toString()));
				} else {
					adapter.updateItem(response.body().getItem().getUser(), adapterPosition);
					getMvpView().showEmptyListMessage(adapter.getItemCount() == 0);
				}
			}

			@Override
			public void onFailure(Call<EntityResponse<Account>> call, Throwable t) {
				getMvpView().hideLoading();
				getMvpView().onError(R.string.communication_error_message);
				Logger.e(CollaboratorsPresenter.class.getSimpleName(), String.format("Error on onChangeRolClicked: %s", CommonUtils.toJson(t)));
			}
		};

		getDataManager().updateAccount(account, callback);
	}

	@Override public void onClickItem(User user) {
		getMvpView().showWorkerInfo(user);
	}

	/**
	 * Only the user id goes to the server; the email is used just for the confirmation shown after
	 * an OK reply.
	 */
	@Override public void onSendInvitationClicked(final Long userId, final String email) {
		getMvpView().showLoading();
		Callback callback = new Callback<DefaultResponse>() {
			@Override
			public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
				getMvpView().hideLoading();
				if(response == null || response.body() == null || response.body().getCode() != HttpStatusCode.OK){
					getMvpView().onError(R.string.communication_error_message);
					Logger.e(CollaboratorsPresenter.class.getSimpleName(),
							String.format("Error on onSendInvitationClicked: %s", response.toString()));
				}else{
					getMvpView().showSentValidationEmail(email);
				}
			}

			@Override
			public void onFailure(Call<DefaultResponse> call, Throwable t) {
				getMvpView().hideLoading();
				getMvpView().onError(R.string.communication_error_message);
				Logger.e(CollaboratorsPresenter.class.getSimpleName(),
						String.format("Error on onSendInvitationClicked onFailure: %s", CommonUtils.toJson(t)));
			}
		};

		getDataManager().validateUserInOffice(userId, callback);
	}

	@Override
	public long getCurrentUserId() {
		// Unboxes the signed user's id into a long.
		return getDataManager().getUserSigned().getId();
	}

	@Override
	public boolean canDelete() {
		// Each can* method checks one named permission of the signed-in user.
		return getDataManager().hasUserPermission("DeleteUser");
	}

	@Override
	public boolean canChangeRole() {
		return getDataManager().hasUserPermission("ChangeRole");
	}

	@Override
	public boolean canSendInvitation() {
		return getDataManager().hasUserPermission("SendInvitation");
	}
	@Override
	public boolean isSessionUser(User user) {
		// Returns true when the given user's id differs from the signed account's user id, and
		// false for the signed user.
		return !user.getId().equals((getDataManager().getAccountSigned().getUser().getId()));
	}
}
