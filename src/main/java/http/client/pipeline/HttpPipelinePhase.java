/*
 * Declares the named phases of a request pipeline and builds a PhaseChain over them, passed in the
 * order Before, Transform, Render, ContentEncoding, TransferEncoding, After, Engine.
 */
package http.client.pipeline;

import phases.Phase;
import phases.PhaseChain;

/**
 * 定义请求处理的各个阶段
 */
public final class HttpPipelinePhase extends PhaseChain {
    /**
     * Each phase is one static instance, so every HttpPipelinePhase built refers to the same Phase
     * objects.
     */
    public static final Phase AFTER;
    public static final Phase BEFORE;
    public static final Phase CONTENT_ENCODING;
    public static final Phase ENGINE;
    public static final Phase RENDER;
    public static final Phase TRANSFER_ENCODING;
    public static final Phase TRANSFORM;

    public final boolean enabled;

    static {
        /**
         * 处理前准备
         */
        BEFORE = new Phase("Before");
        /**
         * 数据转换
         */
        TRANSFORM = new Phase("Transform");
        RENDER = new Phase("Render");
        CONTENT_ENCODING = new Phase("ContentEncoding");
        TRANSFER_ENCODING = new Phase("TransferEncoding");
        /**
         * 后置处理
         */
        AFTER = new Phase("After");
        ENGINE = new Phase("Engine");
    }

    public HttpPipelinePhase(boolean enabled) {
        // The array sets the order handed to PhaseChain; Engine is passed after After, whatever
        // the order of the field declarations.
        super(new Phase[]{BEFORE, TRANSFORM, RENDER, CONTENT_ENCODING, TRANSFER_ENCODING, AFTER, ENGINE});
        this.enabled = enabled;
    }

    // 返回构造时传入的标志。
    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
