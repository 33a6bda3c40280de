/*
 * Stand-in for com.google.anymote.RemoteProto, the class that protoc generates from the Anymote
 * remote-control .proto (messages between a phone remote and an Android TV). Hand-written with only
 * the messages, builders, fields and enums the app and com.google.anymote.* call; each message
 * encodes to and decodes from the protobuf wire format with protobuf-javalite's CodedOutputStream
 * and CodedInputStream, and goes on a stream length-delimited (varint length, then the bytes).
 */
package com.google.anymote;

import android.view.KeyEvent;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class RemoteProto {

  private RemoteProto() {
  }

  /** Common encoding of the messages below. */
  public abstract static class Message {

    abstract void writeFields(CodedOutputStream output) throws IOException;

    abstract boolean readField(CodedInputStream input, int tag) throws IOException;

    public final byte[] toByteArray() {
      try {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        writeFields(output);
        output.flush();
        return bytes.toByteArray();
      } catch (IOException e) {
        throw new IllegalStateException("Serializing to a byte array threw an IOException", e);
      }
    }

    /** Writes the varint length of the message, then the message. */
    public final void writeDelimitedTo(OutputStream out) throws IOException {
      byte[] body = toByteArray();
      CodedOutputStream output = CodedOutputStream.newInstance(out);
      output.writeUInt32NoTag(body.length);
      output.writeRawBytes(body);
      output.flush();
      out.flush();
    }

    final <T extends Message> T mergeFrom(byte[] data) throws IOException {
      CodedInputStream input = CodedInputStream.newInstance(data);
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!readField(input, tag)) {
          input.skipField(tag);
        }
      }
      @SuppressWarnings("unchecked")
      T self = (T) this;
      return self;
    }

    static void writeMessage(CodedOutputStream output, int field, Message message)
        throws IOException {
      if (message != null) {
        output.writeByteArray(field, message.toByteArray());
      }
    }

    static void writeString(CodedOutputStream output, int field, String value) throws IOException {
      if (value != null) {
        output.writeString(field, value);
      }
    }

    @Override
    public String toString() {
      return getClass().getSimpleName() + "(" + toByteArray().length + " bytes)";
    }
  }

  /** Reads one length-delimited message; null at the end of the stream. */
  static byte[] readDelimited(InputStream in) throws IOException {
    int first = in.read();
    if (first == -1) {
      return null;
    }
    int length = CodedInputStream.readRawVarint32(first, in);
    byte[] body = new byte[length];
    int read = 0;
    while (read < length) {
      int n = in.read(body, read, length - read);
      if (n == -1) {
        throw new IOException("Stream ended inside a message of " + length + " bytes");
      }
      read += n;
    }
    return body;
  }

  /** The direction of a key press. */
  public enum RemoteDirection {
    UNKNOWN_DIRECTION(0),
    START_LONG(1),
    END_LONG(2),
    SHORT(3);

    private final int number;

    RemoteDirection(int number) {
      this.number = number;
    }

    public int getNumber() {
      return number;
    }

    public static RemoteDirection forNumber(int number) {
      for (RemoteDirection direction : values()) {
        if (direction.number == number) {
          return direction;
        }
      }
      return null;
    }
  }

  /** The keys a remote sends, numbered as Android's KeyEvent key codes. */
  public enum RemoteKeyCode {
    KEYCODE_UNKNOWN(KeyEvent.KEYCODE_UNKNOWN),
    KEYCODE_HOME(KeyEvent.KEYCODE_HOME),
    KEYCODE_BACK(KeyEvent.KEYCODE_BACK),
    KEYCODE_0(KeyEvent.KEYCODE_0),
    KEYCODE_1(KeyEvent.KEYCODE_1),
    KEYCODE_2(KeyEvent.KEYCODE_2),
    KEYCODE_3(KeyEvent.KEYCODE_3),
    KEYCODE_4(KeyEvent.KEYCODE_4),
    KEYCODE_5(KeyEvent.KEYCODE_5),
    KEYCODE_6(KeyEvent.KEYCODE_6),
    KEYCODE_7(KeyEvent.KEYCODE_7),
    KEYCODE_8(KeyEvent.KEYCODE_8),
    KEYCODE_9(KeyEvent.KEYCODE_9),
    KEYCODE_DPAD_UP(KeyEvent.KEYCODE_DPAD_UP),
    KEYCODE_DPAD_DOWN(KeyEvent.KEYCODE_DPAD_DOWN),
    KEYCODE_DPAD_LEFT(KeyEvent.KEYCODE_DPAD_LEFT),
    KEYCODE_DPAD_RIGHT(KeyEvent.KEYCODE_DPAD_RIGHT),
    KEYCODE_VOLUME_UP(KeyEvent.KEYCODE_VOLUME_UP),
    KEYCODE_VOLUME_DOWN(KeyEvent.KEYCODE_VOLUME_DOWN),
    KEYCODE_POWER(KeyEvent.KEYCODE_POWER),
    KEYCODE_ENTER(KeyEvent.KEYCODE_ENTER),
    KEYCODE_MENU(KeyEvent.KEYCODE_MENU),
    KEYCODE_MEDIA_STOP(KeyEvent.KEYCODE_MEDIA_STOP),
    KEYCODE_MEDIA_REWIND(KeyEvent.KEYCODE_MEDIA_REWIND),
    KEYCODE_MEDIA_FAST_FORWARD(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD),
    KEYCODE_MUTE(KeyEvent.KEYCODE_MUTE),
    KEYCODE_MEDIA_PLAY(KeyEvent.KEYCODE_MEDIA_PLAY),
    KEYCODE_MEDIA_PAUSE(KeyEvent.KEYCODE_MEDIA_PAUSE),
    KEYCODE_MEDIA_RECORD(KeyEvent.KEYCODE_MEDIA_RECORD),
    KEYCODE_INFO(KeyEvent.KEYCODE_INFO),
    KEYCODE_CHANNEL_UP(KeyEvent.KEYCODE_CHANNEL_UP),
    KEYCODE_CHANNEL_DOWN(KeyEvent.KEYCODE_CHANNEL_DOWN),
    KEYCODE_GUIDE(KeyEvent.KEYCODE_GUIDE),
    KEYCODE_SETTINGS(KeyEvent.KEYCODE_SETTINGS),
    KEYCODE_PROG_RED(KeyEvent.KEYCODE_PROG_RED),
    KEYCODE_PROG_GREEN(KeyEvent.KEYCODE_PROG_GREEN),
    KEYCODE_PROG_YELLOW(KeyEvent.KEYCODE_PROG_YELLOW),
    KEYCODE_PROG_BLUE(KeyEvent.KEYCODE_PROG_BLUE),
    KEYCODE_LAST_CHANNEL(KeyEvent.KEYCODE_LAST_CHANNEL);

    private final int number;

    RemoteKeyCode(int number) {
      this.number = number;
    }

    public int getNumber() {
      return number;
    }

    public static RemoteKeyCode forNumber(int number) {
      for (RemoteKeyCode code : values()) {
        if (code.number == number) {
          return code;
        }
      }
      return null;
    }
  }

  /** What the remote tells about itself. */
  public static final class RemoteDeviceInfo extends Message {
    private String model;
    private String vendor;
    private int unknown1;
    private String unknown2;
    private String packageName;
    private String appVersion;

    private RemoteDeviceInfo() {
    }

    public String getModel() {
      return model == null ? "" : model;
    }

    public String getVendor() {
      return vendor == null ? "" : vendor;
    }

    public int getUnknown1() {
      return unknown1;
    }

    public String getUnknown2() {
      return unknown2 == null ? "" : unknown2;
    }

    public String getPackageName() {
      return packageName == null ? "" : packageName;
    }

    public String getAppVersion() {
      return appVersion == null ? "" : appVersion;
    }

    @Override
    void writeFields(CodedOutputStream output) throws IOException {
      writeString(output, 1, model);
      writeString(output, 2, vendor);
      output.writeInt32(3, unknown1);
      writeString(output, 4, unknown2);
      writeString(output, 5, packageName);
      writeString(output, 6, appVersion);
    }

    @Override
    boolean readField(CodedInputStream input, int tag) throws IOException {
      switch (tag) {
        case (1 << 3) | 2: model = input.readString(); return true;
        case (2 << 3) | 2: vendor = input.readString(); return true;
        case (3 << 3): unknown1 = input.readInt32(); return true;
        case (4 << 3) | 2: unknown2 = input.readString(); return true;
        case (5 << 3) | 2: packageName = input.readString(); return true;
        case (6 << 3) | 2: appVersion = input.readString(); return true;
        default: return false;
      }
    }

    public static RemoteDeviceInfo parseFrom(byte[] data) throws IOException {
      return new RemoteDeviceInfo().mergeFrom(data);
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private final RemoteDeviceInfo result = new RemoteDeviceInfo();

      public Builder setModel(String value) {
        result.model = value;
        return this;
      }

      public Builder setVendor(String value) {
        result.vendor = value;
        return this;
      }

      public Builder setUnknown1(int value) {
        result.unknown1 = value;
        return this;
      }

      public Builder setUnknown2(String value) {
        result.unknown2 = value;
        return this;
      }

      public Builder setPackageName(String value) {
        result.packageName = value;
        return this;
      }

      public Builder setAppVersion(String value) {
        result.appVersion = value;
        return this;
      }

      public RemoteDeviceInfo build() {
        RemoteDeviceInfo copy = new RemoteDeviceInfo();
        copy.model = result.model;
        copy.vendor = result.vendor;
        copy.unknown1 = result.unknown1;
        copy.unknown2 = result.unknown2;
        copy.packageName = result.packageName;
        copy.appVersion = result.appVersion;
        return copy;
      }
    }
  }

  /** The remote's configuration, sent when the TV asks for it. */
  public static final class RemoteConfigure extends Message {
    private int code1;
    private RemoteDeviceInfo deviceInfo;

    private RemoteConfigure() {
    }

    public int getCode1() {
      return code1;
    }

    public boolean hasDeviceInfo() {
      return deviceInfo != null;
    }

    public RemoteDeviceInfo getDeviceInfo() {
      return deviceInfo == null ? new RemoteDeviceInfo() : deviceInfo;
    }

    @Override
    void writeFields(CodedOutputStream output) throws IOException {
      output.writeInt32(1, code1);
      writeMessage(output, 2, deviceInfo);
    }

    @Override
    boolean readField(CodedInputStream input, int tag) throws IOException {
      switch (tag) {
        case (1 << 3): code1 = input.readInt32(); return true;
        case (2 << 3) | 2: deviceInfo = RemoteDeviceInfo.parseFrom(input.readByteArray()); return true;
        default: return false;
      }
    }

    public static RemoteConfigure parseFrom(byte[] data) throws IOException {
      return new RemoteConfigure().mergeFrom(data);
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private int code1;
      private RemoteDeviceInfo deviceInfo;

      public Builder setCode1(int value) {
        code1 = value;
        return this;
      }

      public Builder setDeviceInfo(RemoteDeviceInfo value) {
        deviceInfo = value;
        return this;
      }

      public RemoteConfigure build() {
        RemoteConfigure message = new RemoteConfigure();
        message.code1 = code1;
        message.deviceInfo = deviceInfo;
        return message;
      }
    }
  }

  /** Tells the TV that the remote is active. */
  public static final class RemoteSetActive extends Message {
    private int active;

    private RemoteSetActive() {
    }

    public int getActive() {
      return active;
    }

    @Override
    void writeFields(CodedOutputStream output) throws IOException {
      output.writeInt32(1, active);
    }

    @Override
    boolean readField(CodedInputStream input, int tag) throws IOException {
      if (tag == (1 << 3)) {
        active = input.readInt32();
        return true;
      }
      return false;
    }

    public static RemoteSetActive parseFrom(byte[] data) throws IOException {
      return new RemoteSetActive().mergeFrom(data);
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private int active;

      public Builder setActive(int value) {
        active = value;
        return this;
      }

      public RemoteSetActive build() {
        RemoteSetActive message = new RemoteSetActive();
        message.active = active;
        return message;
      }
    }
  }

  /** The TV's keep-alive question. */
  public static final class RemotePingRequest extends Message {
    private int val1;

    private RemotePingRequest() {
    }

    public int getVal1() {
      return val1;
    }

    @Override
    void writeFields(CodedOutputStream output) throws IOException {
      output.writeInt32(1, val1);
    }

    @Override
    boolean readField(CodedInputStream input, int tag) throws IOException {
      if (tag == (1 << 3)) {
        val1 = input.readInt32();
        return true;
      }
      return false;
    }

    public static RemotePingRequest parseFrom(byte[] data) throws IOException {
      return new RemotePingRequest().mergeFrom(data);
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private int val1;

      public Builder setVal1(int value) {
        val1 = value;
        return this;
      }

      public RemotePingRequest build() {
        RemotePingRequest message = new RemotePingRequest();
        message.val1 = val1;
        return message;
      }
    }
  }

  /** The remote's keep-alive answer. */
  public static final class RemotePingResponse extends Message {
    private int val1;

    private RemotePingResponse() {
    }

    public int getVal1() {
      return val1;
    }

    @Override
    void writeFields(CodedOutputStream output) throws IOException {
      output.writeInt32(1, val1);
    }

    @Override
    boolean readField(CodedInputStream input, int tag) throws IOException {
      if (tag == (1 << 3)) {
        val1 = input.readInt32();
        return true;
      }
      return false;
    }

    public static RemotePingResponse parseFrom(byte[] data) throws IOException {
      return new RemotePingResponse().mergeFrom(data);
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private int val1;

      public Builder setVal1(int value) {
        val1 = value;
        return this;
      }

      public RemotePingResponse build() {
        RemotePingResponse message = new RemotePingResponse();
        message.val1 = val1;
        return message;
      }
    }
  }

  /** A key event for the TV. */
  public static final class RemoteKeyInject extends Message {
    private int keyCode;
    private int direction;

    private RemoteKeyInject() {
    }

    public RemoteKeyCode getKeyCode() {
      RemoteKeyCode code = RemoteKeyCode.forNumber(keyCode);
      return code == null ? RemoteKeyCode.KEYCODE_UNKNOWN : code;
    }

    public RemoteDirection getDirection() {
      RemoteDirection value = RemoteDirection.forNumber(direction);
      return value == null ? RemoteDirection.UNKNOWN_DIRECTION : value;
    }

    @Override
    void writeFields(CodedOutputStream output) throws IOException {
      output.writeEnum(1, keyCode);
      output.writeEnum(2, direction);
    }

    @Override
    boolean readField(CodedInputStream input, int tag) throws IOException {
      switch (tag) {
        case (1 << 3): keyCode = input.readEnum(); return true;
        case (2 << 3): direction = input.readEnum(); return true;
        default: return false;
      }
    }

    public static RemoteKeyInject parseFrom(byte[] data) throws IOException {
      return new RemoteKeyInject().mergeFrom(data);
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private int keyCode;
      private int direction;

      public Builder setKeyCode(RemoteKeyCode value) {
        keyCode = value.getNumber();
        return this;
      }

      public Builder setDirection(RemoteDirection value) {
        direction = value.getNumber();
        return this;
      }

      public RemoteKeyInject build() {
        RemoteKeyInject message = new RemoteKeyInject();
        message.keyCode = keyCode;
        message.direction = direction;
        return message;
      }
    }
  }

  /** Asks the TV to open an app (a package name or an app link). */
  public static final class RemoteAppLinkLaunchRequest extends Message {
    private String appLink;

    private RemoteAppLinkLaunchRequest() {
    }

    public String getAppLink() {
      return appLink == null ? "" : appLink;
    }

    @Override
    void writeFields(CodedOutputStream output) throws IOException {
      writeString(output, 1, appLink);
    }

    @Override
    boolean readField(CodedInputStream input, int tag) throws IOException {
      if (tag == ((1 << 3) | 2)) {
        appLink = input.readString();
        return true;
      }
      return false;
    }

    public static RemoteAppLinkLaunchRequest parseFrom(byte[] data) throws IOException {
      return new RemoteAppLinkLaunchRequest().mergeFrom(data);
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private String appLink;

      public Builder setAppLink(String value) {
        appLink = value;
        return this;
      }

      public RemoteAppLinkLaunchRequest build() {
        RemoteAppLinkLaunchRequest message = new RemoteAppLinkLaunchRequest();
        message.appLink = appLink;
        return message;
      }
    }
  }

  /** The envelope of everything sent between remote and TV: one of the messages above. */
  public static final class RemoteMessage extends Message {
    private RemoteConfigure remoteConfigure;
    private RemoteSetActive remoteSetActive;
    private RemotePingRequest remotePingRequest;
    private RemotePingResponse remotePingResponse;
    private RemoteKeyInject remoteKeyInject;
    private RemoteAppLinkLaunchRequest remoteAppLinkLaunchRequest;

    private RemoteMessage() {
    }

    public boolean hasRemoteConfigure() {
      return remoteConfigure != null;
    }

    public RemoteConfigure getRemoteConfigure() {
      return remoteConfigure == null ? new RemoteConfigure() : remoteConfigure;
    }

    public boolean hasRemoteSetActive() {
      return remoteSetActive != null;
    }

    public RemoteSetActive getRemoteSetActive() {
      return remoteSetActive == null ? new RemoteSetActive() : remoteSetActive;
    }

    public boolean hasRemotePingRequest() {
      return remotePingRequest != null;
    }

    public RemotePingRequest getRemotePingRequest() {
      return remotePingRequest == null ? new RemotePingRequest() : remotePingRequest;
    }

    public boolean hasRemotePingResponse() {
      return remotePingResponse != null;
    }

    public RemotePingResponse getRemotePingResponse() {
      return remotePingResponse == null ? new RemotePingResponse() : remotePingResponse;
    }

    public boolean hasRemoteKeyInject() {
      return remoteKeyInject != null;
    }

    public RemoteKeyInject getRemoteKeyInject() {
      return remoteKeyInject == null ? new RemoteKeyInject() : remoteKeyInject;
    }

    public boolean hasRemoteAppLinkLaunchRequest() {
      return remoteAppLinkLaunchRequest != null;
    }

    public RemoteAppLinkLaunchRequest getRemoteAppLinkLaunchRequest() {
      return remoteAppLinkLaunchRequest == null
          ? new RemoteAppLinkLaunchRequest() : remoteAppLinkLaunchRequest;
    }

    @Override
    void writeFields(CodedOutputStream output) throws IOException {
      writeMessage(output, 1, remoteConfigure);
      writeMessage(output, 2, remoteSetActive);
      writeMessage(output, 8, remotePingRequest);
      writeMessage(output, 9, remotePingResponse);
      writeMessage(output, 10, remoteKeyInject);
      writeMessage(output, 90, remoteAppLinkLaunchRequest);
    }

    @Override
    boolean readField(CodedInputStream input, int tag) throws IOException {
      if ((tag & 7) != 2) {
        return false;
      }
      switch (tag >>> 3) {
        case 1: remoteConfigure = RemoteConfigure.parseFrom(input.readByteArray()); return true;
        case 2: remoteSetActive = RemoteSetActive.parseFrom(input.readByteArray()); return true;
        case 8: remotePingRequest = RemotePingRequest.parseFrom(input.readByteArray()); return true;
        case 9: remotePingResponse = RemotePingResponse.parseFrom(input.readByteArray()); return true;
        case 10: remoteKeyInject = RemoteKeyInject.parseFrom(input.readByteArray()); return true;
        case 90:
          remoteAppLinkLaunchRequest = RemoteAppLinkLaunchRequest.parseFrom(input.readByteArray());
          return true;
        default: return false;
      }
    }

    public static RemoteMessage parseFrom(byte[] data) throws IOException {
      return new RemoteMessage().mergeFrom(data);
    }

    /** Reads one length-delimited message from the stream; null at the end of the stream. */
    public static RemoteMessage parseDelimitedFrom(InputStream in) throws IOException {
      byte[] body = readDelimited(in);
      return body == null ? null : parseFrom(body);
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private RemoteConfigure remoteConfigure;
      private RemoteSetActive remoteSetActive;
      private RemotePingRequest remotePingRequest;
      private RemotePingResponse remotePingResponse;
      private RemoteKeyInject remoteKeyInject;
      private RemoteAppLinkLaunchRequest remoteAppLinkLaunchRequest;

      public Builder setRemoteConfigure(RemoteConfigure value) {
        remoteConfigure = value;
        return this;
      }

      public Builder setRemoteSetActive(RemoteSetActive value) {
        remoteSetActive = value;
        return this;
      }

      public Builder setRemotePingRequest(RemotePingRequest value) {
        remotePingRequest = value;
        return this;
      }

      public Builder setRemotePingResponse(RemotePingResponse value) {
        remotePingResponse = value;
        return this;
      }

      public Builder setRemoteKeyInject(RemoteKeyInject value) {
        remoteKeyInject = value;
        return this;
      }

      public Builder setRemoteAppLinkLaunchRequest(RemoteAppLinkLaunchRequest value) {
        remoteAppLinkLaunchRequest = value;
        return this;
      }

      public RemoteMessage build() {
        RemoteMessage message = new RemoteMessage();
        message.remoteConfigure = remoteConfigure;
        message.remoteSetActive = remoteSetActive;
        message.remotePingRequest = remotePingRequest;
        message.remotePingResponse = remotePingResponse;
        message.remoteKeyInject = remoteKeyInject;
        message.remoteAppLinkLaunchRequest = remoteAppLinkLaunchRequest;
        return message;
      }
    }
  }
}
