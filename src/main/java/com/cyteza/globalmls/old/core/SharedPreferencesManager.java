package com.cyteza.globalmls.old.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * Static methods and instance methods both read and write the same private preferences file, so a
 * key written through either path is visible to the other.
 */
public class SharedPreferencesManager{
	private static final String PREFS_FILE_NAME = "OPIPreferences";
	private static SharedPreferences preferences ;
	private SharedPreferences agentPreferences;
	
	private static String AmpiLink = "AmpiLink";
	private static String BrandFlag = "BrandFlag";
	private static String WelcomeShow = "WelcomeShow";
	private static String GizpFlag = "GizpFlag";
	private static String AlertGiftShown = "AlertGiftShown";
	
	private String signInModeKey = "SignInMode";
	private String TOKEN_DEVICE = "tokenDevice";
	private String TapTargetFlag = "tapTarget";
	
	public  SharedPreferencesManager(Context context) {
		
		agentPreferences = context.getSharedPreferences(SharedPreferencesManager.PREFS_FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Lazily caches the first context's preferences in a static field; later calls ignore their
	 * context argument.
	 */
	private static SharedPreferences getInstance(Context context){
		if (preferences == null)
			preferences =  context.getSharedPreferences(SharedPreferencesManager.PREFS_FILE_NAME, Context.MODE_PRIVATE);
		return preferences;
	}

	
	public static void firstTimeAskingPermission(Context context, String permission, boolean isFirstTime){
		// Uses apply, so the write is asynchronous, unlike the other setters here, which block on
		// commit.
		getInstance(context).edit().putBoolean(permission, isFirstTime).apply();
	}
	public static boolean isFirstTimeAskingPermission(Context context, String permission){
		// Each permission name is its own key, defaulting to true until a value is stored for it.
		return getInstance(context).getBoolean(permission, true);
	}
    
	public static void setBrand(Context context, int brandFlag){
		getInstance(context).edit().putInt(BrandFlag, brandFlag).commit();
	}
	
	public static int getBrand(Context context){
		return getInstance(context).getInt(BrandFlag, 0);
	}
    
	public static int getBrandLinkActivated(Context context){
		return getInstance(context).getInt(AmpiLink, 0);
	}
	
	public static void setBrandLinkActivated(Context context,int brandLinkActivated){
		getInstance(context).edit().putInt(AmpiLink, brandLinkActivated).commit();
	}
		
	public static boolean hasAlertGiftShown(Context context){
		return getInstance(context).getBoolean(AlertGiftShown, false);
	}
	public static void setHasAlertGiftShown(Context context, boolean hasGiftShown){
		getInstance(context).edit().putBoolean(AlertGiftShown, hasGiftShown).commit();
	}
	
	public static boolean hasWelcomeShown(Context context){
		return getInstance(context).getBoolean(WelcomeShow, false);
	}
	public static void setHasWelcomeShown(Context context, boolean showWelcome){
		getInstance(context).edit().putBoolean(WelcomeShow, showWelcome).commit();
	}
	
    
    
	/**
	 * Gets whether the draw tool message should be skipped.
	 * @return
	 */
	public boolean shoulSkipDrawToolMessage() {
		return this.agentPreferences.getBoolean(Constants.SkipMessageDrawTool, false);
	}
	/**
	 * Sets whether the draw tool message should be skipped.
	 * @param shouldSkipMessage
	 */
	public void setSkipDrawToolMessage(boolean shouldSkipMessage) {
		this.agentPreferences.edit().putBoolean(Constants.SkipMessageDrawTool, shouldSkipMessage).commit();
	}

	/*
	 * Returns the stored TOKEN_DEVICE string used to establish connection between server and this
	 * device in order to receive push-notifications.
	 */
	public String getGcmRegistrationToken(){
		// Returns a single space, not null or empty, when no token is stored, so callers testing
		// for null or empty see it as present.
		return this.agentPreferences.getString(TOKEN_DEVICE, " ");
	}
	
	/**
	 * Saves the Gcm Device Registration Token.
	 * @param token 
	 * @return true only if the token was committed to shared preferences, false otherwise.
	 */
	public boolean setGcmRegistrationToken(String token){
		Editor editor = this.agentPreferences.edit();
		editor.putString(this.TOKEN_DEVICE, token);
		return editor.commit();
	}
	
	/**
	 * Sets Email Validation Form for Sign In Form.
	 * @param validation
	 * @return true only if the {@link SharedPreferences} commit method returns true.
	 */
	public boolean setSignInValidation(boolean validation) {
		Editor editor = this.agentPreferences.edit();
		editor.putBoolean(Constants.SignInValidationFlag, validation);
		return editor.commit();
	}
	/**
	 * Gets the state of Email Validation for Sign In Form.
	 * @return
	 */
	public boolean isSignInValidation() {
		return this.agentPreferences.getBoolean(Constants.SignInValidationFlag, false);
	}
	
	/**
	 * Saves the Sign IN mode.
	 * 
	 * A null mode removes the stored value.
	 * 
	 * @param mode the Sign In mode to store, or null to clear it
	 * @return true only if the {@link SharedPreferences} commit method returns true
	 */
	public boolean setSignInMode(SignInTypeEnum mode) {
		if (mode == null)
			return this.agentPreferences.edit().remove(this.signInModeKey).commit();
		// The stored value is the ordinal, so reordering or inserting enum constants changes which
		// mode an existing stored value maps to.
		return this.agentPreferences.edit().putInt(this.signInModeKey, mode.ordinal()).commit();
	}
	
	/**
	 * Gets the Sign In mode. See {@link #setSignInMode(SignInTypeEnum)}
	 * 
	 * @return {@link SignInTypeEnum#NORMAL} if nothing has been set, otherwise returns the required Sign In mode.
	 */
	public SignInTypeEnum getSignInMode() {
		// -1 marks "never set" and falls back to NORMAL; any other stored index outside the enum's
		// range throws ArrayIndexOutOfBoundsException.
		int signModeTypeIndex = this.agentPreferences.getInt(this.signInModeKey, -1);
		if (signModeTypeIndex != -1)
			return SignInTypeEnum.values()[signModeTypeIndex];
		else
			return SignInTypeEnum.NORMAL;
	}
	public boolean getIsTapTargetActive() {
		return this.agentPreferences.getBoolean(this.TapTargetFlag, false);
	}
	public void setIsTapTargetActive(boolean IsTapTarget) {
		this.agentPreferences.edit().putBoolean(this.TapTargetFlag, IsTapTarget).commit();
	}
}
