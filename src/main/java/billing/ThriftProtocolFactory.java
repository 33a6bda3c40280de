/*
 * Implements two separate interfaces that share one flag. In neighbors, the flag decides whether a
 * descriptor is first replaced by its original before its overridden members are read. In
 * getProtocol, it becomes TBinaryProtocol's strict-write setting, while strict read is always
 * false. The no-argument constructor sets the flag to true.
 */
package billing;

import collections.EmptyList;
import descriptors.CallableDescriptor;
import graph.NeighborProvider;
import resolve.OverrideUtils;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TTransport;

import java.util.Collection;

public final class ThriftProtocolFactory implements NeighborProvider, TProtocolFactory {
    public boolean useNullSafe;

    public ThriftProtocolFactory() {
        this(true);
    }

    public ThriftProtocolFactory(boolean useNullSafe) {
        this.useNullSafe = useNullSafe;
    }

    // Yields the members overridden by the descriptor, optionally resolved to its original first.
    @Override
    public Iterable neighbors(Object obj) {
        boolean useOriginal = this.useNullSafe;
        CallableDescriptor descriptor = (CallableDescriptor) obj;
        int i = OverrideUtils.initMarker;
        Collection overridden = null;
        if (useOriginal) {
            // getOriginal may itself return null, which leads to the empty result below.
            descriptor = descriptor != null ? descriptor.getOriginal() : null;
        }
        if (descriptor != null) {
            overridden = descriptor.getOverridden();
        }
        // A null descriptor or null overridden collection both yield the shared empty list, so
        // callers can iterate without null checks.
        return overridden == null ? EmptyList.INSTANCE : (Iterable) overridden;
    }

    @Override
    public TProtocol getProtocol(TTransport transport) {
        // Each call wraps the given transport in a new protocol instance.
        return new TBinaryProtocol(transport, false, this.useNullSafe);
    }
}
