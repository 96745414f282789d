package com.cyteza.globalmls.utils;

public class PermissionUtil {
}
