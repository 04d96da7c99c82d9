/*
 * Fills the drawer's corporation group from the server's list of the user's corporations. On
 * result code 0 it stores the list on the activity, adds one item view for each corporation that
 * has both an id and a name, then adds an add-corporation item. Views are appended after whatever
 * the group already holds. Success and failure both end the pull-to-refresh and reset the
 * activity's loading flag.
 */
package com.belrivan.corp.pear;

import android.text.TextUtils;
import android.view.View;

import com.belrivan.corp.pear.bean.MyCorporationBean;
import com.belrivan.corp.pear.bean.response.MyCorporationgsBeanResponse;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.view.MenuAddCorporationItem;
import com.belrivan.corp.pear.view.MenuCorporationInfoItemView;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class MainActivity$MyCorporationsCallback
  implements Callback<MyCorporationgsBeanResponse>
{
  /**
   * Holds only the last item view created in the loop.
   */
  MenuCorporationInfoItemView corporationItem;
  final MainActivity activity;

  MainActivity$MyCorporationsCallback(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  @Override
  public void onFailure(Throwable paramThrowable)
  {
    this.activity.loading = false;
    this.activity.mPtrFrame.refreshComplete();
  }
  
  @Override
  public void onResponse(Response<MyCorporationgsBeanResponse> paramResponse, Retrofit paramRetrofit)
  {
    switch (RetrofitUtils.getResultCode(paramResponse))
    {
    case 0:
      this.activity.corporations = paramResponse.body().getCorporations();
      if (this.activity.corporations != null)
      {
        for (MyCorporationBean bean : this.activity.corporations)
        {
          // Entries with an empty or null id or name are skipped, because TextUtils.isEmpty treats
          // null as empty.
          if ((!TextUtils.isEmpty(bean.getCorporationId())) && (!TextUtils.isEmpty(bean.getCorporationName())))
          {
            this.corporationItem = new MenuCorporationInfoItemView(this.activity, bean.getCorporationId(), bean.getCorporationName());
            this.activity.mCorporationGroup.addView(this.corporationItem);
          }
        }
      }
      // The add item is appended even when the list is null, so after a code-0 reply the group
      // ends with it.
      View addItem = new MenuAddCorporationItem(this.activity);
      addItem.setOnClickListener(new MainActivityAddCorporationClickListener(this));
      this.activity.mCorporationGroup.addView(addItem);
      this.activity.mCorporationGroup.invalidate();
      break;
    default: 
      break;
    }
    // Runs for every result code, so a non-zero code still stops the refresh indicator and clears
    // loading.
    this.activity.mPtrFrame.refreshComplete();
    this.activity.loading = false;
  }
}
