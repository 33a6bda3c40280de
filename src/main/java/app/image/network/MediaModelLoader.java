/*
 * A single loader class whose behaviour is chosen by kind, with argument as the helper that kind
 * needs. Kind 0 fetches a SourceModel over HTTP, keyed by the model itself. Kind 1 decodes byte
 * arrays. Kind 2 passes a model's string form to a ResourceFetcher with a DeviceConnection. Any
 * other kind treats the model as a File read through a FileSource. The model and argument types
 * must match the kind, or the casts throw ClassCastException.
 */
package app.image.network;

import app.cache.key.ObjectKey;
import app.image.Options;

import device.DeviceConnection;

import id.CallFactory;

import java.io.File;

import model.ByteArrayDecoder;
import model.ByteArrayFetcher;
import model.FileSource;
import model.LoadData;
import model.ModelLoader;
import model.ResourceFetcher;
import model.SourceModel;

public final class MediaModelLoader implements ModelLoader {
    public final Object argument;
    public final int kind;

    public MediaModelLoader(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        int i = this.kind;
        Object obj = this.argument;
        switch (i) {
            case 0:
                SourceModel sourceModel = (SourceModel) model;
                return new LoadData(sourceModel, new OkHttpFetcher((CallFactory) obj, sourceModel));
            case 1:
                byte[] bArr = (byte[]) model;
                return new LoadData(new ObjectKey(bArr), new ByteArrayFetcher(bArr, (ByteArrayDecoder) obj));
            case 2:
                return new LoadData(new ObjectKey(model), new ResourceFetcher(0, model.toString(), (DeviceConnection) obj));
            default:
                File file = (File) model;
                return new LoadData(new ObjectKey(file), new ResourceFetcher(1, file, (FileSource) obj));
        }
    }

    @Override
    public boolean handles(Object obj) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                // Kind 2 accepts only data URIs with an image media type; every other kind accepts
                // any model, so callers must route the right types.
                return obj.toString().startsWith("data:image");
            default:
                return true;
        }
    }
}
