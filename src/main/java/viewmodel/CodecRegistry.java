/*
 * Holds one list whose element type depends on how the instance is used: SkuPriceInfo objects
 * parsed from JSON, TranscoderEntry objects for transcoder lookup, or ModelBinding objects for
 * encoder lookup. The lookups are synchronized on the instance and scan items in order, so the
 * first match wins. findTranscoder and findTranscodedTypes apply the same rule: an entry matches
 * when its source type accepts the decode class and its target type can be assigned to the
 * requested output.
 */
package viewmodel;

import app.image.PriorityFileDecoder;

import app.reflect.DisplayText;

import app.registry.ModelBinding;

import billing.SkuPriceInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import transcode.AlertDialogs;
import transcode.Transcoder;
import transcode.TranscoderEntry;

public final class CodecRegistry {
    public final List items;

    public CodecRegistry(List list) {
        this.items = list;
    }
    
    /**
     * A null array gives an empty list, and elements that are not JSON objects are skipped; for
     * example, an array holding one object and the number 5 yields one entry.
     */
    public CodecRegistry(JSONArray array) {
        ArrayList arrayList = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                SkuPriceInfo priceInfo = object != null ? new SkuPriceInfo(object) : null;
                if (priceInfo != null) {
                    arrayList.add(priceInfo);
                }
            }
        }
        this.items = arrayList;
    }

    // Fails on the first element, so only lists expected to be empty pass.
    public static void requireEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            DisplayText.check(it.next());
            throw null;
        }
    }

    public final synchronized Transcoder findTranscoder(Class decodeClass, Class outputClass) {
        // If the decoded class is already assignable to the output, AlertDialogs.IDENTITY is
        // returned without scanning items.
        if (outputClass.isAssignableFrom(decodeClass)) {
            return AlertDialogs.IDENTITY;
        }
        for (TranscoderEntry entry : (List<TranscoderEntry>) this.items) {
            if (entry.fromClass.isAssignableFrom(decodeClass) && outputClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }
        // Finding no match is an error here, whereas findEncoder returns null instead.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + decodeClass + " to " + outputClass);
    }

    public final synchronized PriorityFileDecoder findEncoder(final Class tag) {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            ModelBinding modelBinding = (ModelBinding) this.items.get(i);
            if (modelBinding.type.isAssignableFrom(tag)) {
                return modelBinding.converter;
            }
        }
        return null;
    }

    public final synchronized ArrayList findTranscodedTypes(Class decodeClass, Class outputClass) {
        ArrayList types = new ArrayList();
        // Uses the same shortcut as findTranscoder: only the output class itself is reported.
        if (outputClass.isAssignableFrom(decodeClass)) {
            types.add(outputClass);
            return types;
        }
        for (TranscoderEntry entry : (List<TranscoderEntry>) this.items) {
            // The contains check records each target type once, even when several entries produce
            // it.
            if (entry.fromClass.isAssignableFrom(decodeClass) && outputClass.isAssignableFrom(entry.toClass) && !types.contains(entry.toClass)) {
                types.add(entry.toClass);
            }
        }
        return types;
    }

    /**
     * Every kind starts with an empty list; only kind 1 uses a CopyOnWriteArrayList, which allows
     * additions while another thread iterates.
     */
    public CodecRegistry(int kind) {
        switch (kind) {
            case 1: this.items = new CopyOnWriteArrayList( ); break;
            case 3: this.items = new ArrayList( ); break;
            case 4: this.items = new ArrayList( ); break;
            case 5: this.items = new ArrayList( ); break;
            case 6: this.items = new ArrayList( ); break;
            case 8: this.items = new ArrayList( ); break;
            default: this.items = new ArrayList( ); break;
        }
    }
}
