/*
 * Holds the remote's device description in immutable fields and turns it into a RemoteConfigure
 * proto on request. Each getProto call builds a new message from the same fields, so repeated
 * calls give equal protos.
 */
package com.google.anymote.common;

import com.google.anymote.RemoteProto;

/**
 * A container for the {@link RemoteProto.RemoteConfigure} which represents remote information.
 */
public final class RemoteConfig {

  private final String mModel;

  private final String mVendor;

  private final int mUnknown1;

  private final String mUnknown2;

  private final String mPackageName;

  private final String mVersion;

  public RemoteConfig(String model, String vendor, int unknown1, String unknown2, String packageName,
      String version) {
    mModel = model;
    mVendor = vendor;
    mUnknown1 = unknown1;
    mUnknown2 = unknown2;
    mPackageName = packageName;
    mVersion = version;
  }

  /**
   * Return a proto for the device info.
   */
  public RemoteProto.RemoteConfigure getProto() {
    RemoteProto.RemoteConfigure.Builder remoteConfigBuilder =
        RemoteProto.RemoteConfigure.newBuilder();
    RemoteProto.RemoteDeviceInfo.Builder deviceInfoBuilder =
        RemoteProto.RemoteDeviceInfo.newBuilder();

    // Generated proto setters reject null strings, so a null model, vendor, unknown2, package name
    // or version makes getProto throw.
    deviceInfoBuilder.setModel(mModel);
    deviceInfoBuilder.setVendor(mVendor);
    deviceInfoBuilder.setUnknown1(mUnknown1);
    deviceInfoBuilder.setUnknown2(mUnknown2);
    deviceInfoBuilder.setPackageName(mPackageName);
    deviceInfoBuilder.setAppVersion(mVersion);

    remoteConfigBuilder.setDeviceInfo(deviceInfoBuilder.build());
    // Code1 is always set to 622, whatever the fields hold.
    remoteConfigBuilder.setCode1(622);
    return remoteConfigBuilder.build();
  }

  @Override
  public String toString() {
    // Only model and version appear, so model "X" with version "1.0" gives "DeviceInfo: X[1.0]".
    return "DeviceInfo: " + mModel + "[" + mVersion + "]";
  }

}
