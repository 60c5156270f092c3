package com.ca.mobiledevops;

public final class R$layout
{
  /**
   * Layout resource id; must match the generated resource table.
   */
  public static final int main = 2130903040;
}
