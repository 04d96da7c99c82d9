package com.belrivan.corp.pear;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belrivan.corp.pear.util.NetworkUtil;

class MainActivity$Receiver
  extends BroadcastReceiver
{
  final MainActivity activity;

  MainActivity$Receiver(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    if (paramIntent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE"))
    {
      // 0 means there is no network connection
      if (NetworkUtil.getNetworkState(this.activity.getApplicationContext()) == 0)
      {
        this.activity.mTvMessage.setVisibility(0);
        this.activity.mTvMessage.setText(this.activity.getResources().getString(2131230818));
      }
      else
      {
        this.activity.mTvMessage.setVisibility(8);
      }
      this.activity.dispatchEvent("net_state_change");
    }
  }
}
