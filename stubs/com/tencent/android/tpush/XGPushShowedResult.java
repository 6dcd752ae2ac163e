package com.tencent.android.tpush;

/**
 * Stand-in for an XG push result telling that a notification was shown.
 */
public class XGPushShowedResult {
}
