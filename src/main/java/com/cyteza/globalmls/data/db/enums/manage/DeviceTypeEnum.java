/*
 * Device kinds with a guarded lookup from an ordinal to a constant.
 */
package com.cyteza.globalmls.data.db.enums.manage;

public enum DeviceTypeEnum {
    NONE,
    ANDROID,
    IOS,
    WEB;

    public static DeviceTypeEnum typeToEnum(int index) {
        try {
            return DeviceTypeEnum.values()[index];
        } catch (Exception e) {
            return NONE;
        }
    }
}
