/*
 * Exposes the parts of a request being built: its call, pipeline, body and headers.
 */
package http.client.pipeline;

import call.ServerCall;
import content.Body;
import headers.HeaderSet;

public abstract interface RequestBuilder {
    public abstract ServerCall getCall();

    public abstract HttpPipelinePhase getPipeline();

    public abstract Body getContent();

    public abstract HeaderSet getHeaders();
}
