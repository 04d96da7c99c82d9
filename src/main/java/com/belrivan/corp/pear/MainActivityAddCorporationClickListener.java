/*
 * Click listener for the add-corporation item: it logs an info message under the MainActivity tag
 * and calls addCorporation on the activity reached through the callback that created it.
 */
package com.belrivan.corp.pear;

import android.util.Log;
import android.view.View;

class MainActivityAddCorporationClickListener
  implements View.OnClickListener
{
  final MainActivity$MyCorporationsCallback callback;

  MainActivityAddCorporationClickListener(MainActivity$MyCorporationsCallback paramCallback)
  {
    this.callback = paramCallback;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Log.i("MainActivity", "添加新的公司");
    this.callback.activity.addCorporation();
  }
}
