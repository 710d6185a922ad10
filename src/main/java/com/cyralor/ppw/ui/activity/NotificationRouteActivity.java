/*
 * Routes a notification tap. It reads the JSON payload under key_intent_jump_data, parses it into
 * a message bean, and passes its port (as an int) and key to RouteUtil. It finishes in every case
 * without setting a layout.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.cyralor.ppw.bean.IMppwServiceSysMsgBean;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;

public class NotificationRouteActivity extends AppCompatActivity {
  private String intentJumpData;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    intentJumpData = getIntent().getStringExtra("key_intent_jump_data");
    if (!TextUtil.isEmptyOrNull(intentJumpData)) {
      try {
        IMppwServiceSysMsgBean bean =
            JsonManager.fromJson(intentJumpData, IMppwServiceSysMsgBean.class);
        if (bean != null) {
          // Integer.parseInt throws NumberFormatException for a port that is not a decimal
          // integer, such as "12a". The catch below absorbs that error along with JSON errors.
          RouteUtil.route(this, Integer.parseInt(bean.getPort()), bean.getKey());
        }
      } catch (Exception e) {
        // Malformed payload: nothing to route to, just close.
      }
    }
    finish();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    intentJumpData = getIntent().getStringExtra("key_intent_jump_data");
  }
}
