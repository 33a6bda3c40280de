/*
 * Sits between the device and the wire. Each send method wraps one payload in a RemoteMessage and
 * passes it to the wire adapter. onMessage answers three kinds of incoming message with matching
 * replies: configure, set-active and ping. The wire adapter, config and receiver are set once in
 * the constructor and never change, and stop shuts the connection by delegating to the wire
 * adapter.
 */
package com.google.anymote.device;

import com.google.anymote.RemoteProto;
import com.google.anymote.RemoteProto.RemoteAppLinkLaunchRequest;
import com.google.anymote.RemoteProto.RemoteDirection;
import com.google.anymote.RemoteProto.RemoteKeyCode;
import com.google.anymote.RemoteProto.RemoteKeyInject;
import com.google.anymote.RemoteProto.RemoteMessage;
import com.google.anymote.RemoteProto.RemotePingResponse;
import com.google.anymote.RemoteProto.RemoteSetActive;
import com.google.anymote.common.RemoteConfig;
import com.google.anymote.common.RemoteWireAdapter;
import com.google.anymote.common.WireAdapter;

/**
 * This is an adapter to handle RemoteMessages sent to and from the client.
 */
public final class DeviceMessageAdapter implements DeviceAdapter,
    RemoteWireAdapter.IMessageListener {

  private final WireAdapter mWireAdapter;

  private final RemoteConfig mRemoteConfig;

  private final MessageReceiver mMessageReceiver;

  public DeviceMessageAdapter(MessageReceiver messageReceiver, WireAdapter wireAdapter,
      RemoteConfig remoteConfig) {
    mWireAdapter = wireAdapter;
    mMessageReceiver = messageReceiver;
    mRemoteConfig = remoteConfig;
  }

  /**
   * Every outgoing message, whether a reply or a call through DeviceAdapter, goes through this
   * single path to the wire.
   */
  private void sendMessage(RemoteMessage message) {
    mWireAdapter.sendRemoteMessage(message);
  }

  public WireAdapter getWireAdapter() {
    return mWireAdapter;
  }

  @Override
  public void onMessage(RemoteMessage msg) {

    // A null message is ignored. The checks run in order, so a message with several parts gets a
    // reply only for the first match, and a message with none of the three parts gets no reply.
    if (msg != null) {
      if (msg.hasRemoteConfigure()) {
        // The reply to a configure request is this side's own configuration, built fresh from
        // mRemoteConfig.
        sendRemoteConfig(mRemoteConfig.getProto());
      } else if (msg.hasRemoteSetActive()) {
        sendActive();
      } else if (msg.hasRemotePingRequest()) {
        // The ping value is echoed back unchanged, so a request with val1 7 gets a response with
        // val1 7.
        sendPing(msg.getRemotePingRequest().getVal1());
      }
    }
  }

  public void sendActive() {

    RemoteMessage.Builder remoteMessageBuilder = RemoteMessage.newBuilder();
    RemoteSetActive.Builder remoteSetActiveBuilder = RemoteSetActive.newBuilder();

    // The active value sent is always 622; it does not depend on the incoming set-active message.
    remoteSetActiveBuilder.setActive(622);
    remoteMessageBuilder.setRemoteSetActive(remoteSetActiveBuilder.build());
    sendMessage(remoteMessageBuilder.build());
  }

  @Override
  public void sendKeyEvent(RemoteKeyCode code, RemoteDirection direction) {

    RemoteMessage.Builder remoteMessageBuilder = RemoteMessage.newBuilder();
    RemoteKeyInject.Builder remoteKeyInjectBuilder = RemoteKeyInject.newBuilder();

    remoteKeyInjectBuilder.setKeyCode(code);
    remoteKeyInjectBuilder.setDirection(direction);
    remoteMessageBuilder.setRemoteKeyInject(remoteKeyInjectBuilder.build());
    sendMessage(remoteMessageBuilder.build());

  }

  @Override
  public void sendLaunchApp(String packageName) {

    RemoteMessage.Builder remoteMessageBuilder = RemoteMessage.newBuilder();
    RemoteAppLinkLaunchRequest.Builder remoteAppLinkLaunchRequestBuilder =
        RemoteAppLinkLaunchRequest.newBuilder();

    // The package name goes into the app link field as given, with no checking.
    remoteAppLinkLaunchRequestBuilder.setAppLink(packageName);
    remoteMessageBuilder
        .setRemoteAppLinkLaunchRequest(remoteAppLinkLaunchRequestBuilder.build());
    sendMessage(remoteMessageBuilder.build());

  }

  public void sendPing(int val) {
    RemoteMessage.Builder remoteMessageBuilder = RemoteMessage.newBuilder();
    RemotePingResponse.Builder remotePingResponseBuilder = RemotePingResponse.newBuilder();

    remotePingResponseBuilder.setVal1(val);
    remoteMessageBuilder.setRemotePingResponse(remotePingResponseBuilder.build());
    sendMessage(remoteMessageBuilder.build());

  }

  public void sendRemoteConfig(RemoteProto.RemoteConfigure config) {

    RemoteMessage.Builder remoteMessageBuilder = RemoteMessage.newBuilder();
    remoteMessageBuilder.setRemoteConfigure(config);
    sendMessage(remoteMessageBuilder.build());
  }

  @Override
  public void stop() {
    mWireAdapter.stop();
  }

}
