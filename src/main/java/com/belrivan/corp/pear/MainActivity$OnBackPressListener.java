package com.belrivan.corp.pear;

public abstract interface MainActivity$OnBackPressListener
{
  public abstract void onBackPress();
}
