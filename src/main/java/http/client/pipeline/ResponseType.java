/*
 * Stores or clears a request's expected response type as an attribute of its call.
 */
package http.client.pipeline;

import attributes.AttributeStore;
import attributes.Key;
import types.TypeDescriptor;

public abstract class ResponseType {
    public static final Key RESPONSE_TYPE_KEY;

    // 该类用于存储与 HTTP 响应类型相关的信息。
    /**
     * 为 RequestBuilder 设置响应类型。
     * value 不为 null 时，将响应类型存储到属性中；
     * 为 null 时，移除对应的键。
     */
    public static final void setResponseType(RequestBuilder setResponseType, TypeDescriptor value) {
        AttributeStore attributes = setResponseType.getCall().getAttributes();
        Key responseTypeKey = ResponseType.RESPONSE_TYPE_KEY;
        if (value != null) {
            attributes.put(responseTypeKey, value);
        } else {
            // Uses the map's remove, so passing null deletes any type set earlier rather than
            // storing a null entry.
            attributes.getMap().remove(responseTypeKey);
        }
    }

    static {
        // Created once when the class loads and shared by every call to setResponseType.
        RESPONSE_TYPE_KEY = new Key("ResponseTypeAttributeKey");
    }
}
