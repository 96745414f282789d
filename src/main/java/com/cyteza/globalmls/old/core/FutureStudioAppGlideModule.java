/*
 * Registers an app-wide Glide module that stops Glide scanning the manifest for declared modules.
 */
package com.cyteza.globalmls.old.core;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class FutureStudioAppGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
