/*
 * Callbacks for a drawer host: switch which properties are shown, open the drawer, and change the
 * property type searched.
 */
package com.cyteza.globalmls.old.core.interfaces;

import com.cyteza.globalmls.old.core.enums.PropertyTypeEnum;

public interface NavigationDrawerListener {

    void OnChangePropertiesToShow(boolean isPropertyClicked);
    
    void openDrawer();

    void onChangePropertyTypeToSearch(PropertyTypeEnum type);
}
