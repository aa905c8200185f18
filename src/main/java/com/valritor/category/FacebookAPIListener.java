/*
 * Listener base class whose three callbacks do nothing; subclasses override only the outcomes they
 * handle.
 */
package com.valritor.category;

class FacebookAPIListener {
      public void onCancel(int reqId, int reqType, String apiPoint, String httpMethod) {};
      public void onComplete(int reqId, int reqType, String apiPoint, String httpMethod, String response) {};
      public void onError(int reqId, int reqType, String apiPoint, String httpMethod, String error) {};
}
