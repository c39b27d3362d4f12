// Stand-in for the XiaoMan campaign SDK (com.bx.xmsdk, not served): CampaignFragment. The campaign page
// comes from the SDK's server, which is not here: the fragment shows a plain page saying so, keeps
// the state of each ad request the app reports back, and lets the back button leave.
package com.bx.xmsdk;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class CampaignFragment extends Fragment {
  public interface CallBack {
    void onFailure(String errorCode, String errorMsg);

    void onSuccess(String msg);
  }

  private String placeId;
  private CampaignCallback callback;
  /** Last reported state of each ad request, by request id. */
  private final Map<String, String> videoStates = new HashMap<>();

  public static CampaignFragment newInstance(String uniqueId) {
    CampaignFragment fragment = new CampaignFragment();
    Bundle args = new Bundle();
    args.putString("uniqueId", uniqueId);
    fragment.setArguments(args);
    return fragment;
  }

  public void setPlaceId(String placeId) {
    this.placeId = placeId;
  }

  public void setCallback(CampaignCallback callback) {
    this.callback = callback;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    TextView view = new TextView(inflater.getContext());
    view.setGravity(Gravity.CENTER);
    view.setBackgroundColor(Color.WHITE);
    view.setTextColor(Color.DKGRAY);
    view.setText("活动暂不可用");
    if (callback != null) {
      callback.onReceivedTitle("活动");
      callback.onProgressChanged(100);
    }
    return view;
  }

  /** The page has no history of its own, so back always leaves it. */
  public void backButtonClick(CallBack back) {
    if (back != null) {
      back.onSuccess("back");
    }
  }

  public void setVideoLoad(String requestId) {
    videoStates.put(requestId, "load");
  }

  public void setVideoExposeComplete(String requestId) {
    videoStates.put(requestId, "expose");
  }

  public void setVideoClickComplete(String requestId) {
    videoStates.put(requestId, "click");
  }

  public void setVideoSkip(String requestId) {
    videoStates.put(requestId, "skip");
  }

  public void setVideoClose(String requestId) {
    videoStates.put(requestId, "close");
  }

  public void setVideoError(String requestId, int code, String msg) {
    videoStates.put(requestId, "error " + code + ": " + msg);
  }
}
