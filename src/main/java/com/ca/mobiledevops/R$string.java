package com.ca.mobiledevops;

public final class R$string
{
  /**
   * String resource id; must match the generated resource table.
   */
  public static final int app_name = 2130968576;
}
