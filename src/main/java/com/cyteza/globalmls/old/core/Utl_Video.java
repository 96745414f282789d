/*
 * Declares an empty class with no fields or methods.
 */
package com.cyteza.globalmls.old.core;

public class Utl_Video
{
}
