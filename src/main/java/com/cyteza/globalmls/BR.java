/*
 * Holds two fixed integer ids, _all as 0 and viewModel as 1, referenced by name.
 */
package com.cyteza.globalmls;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
