/*
 * Immutable holder of eight string fields with value-based equality and a readable toString. The
 * constructor rejects null for slot, currentQueueSize, maxQueueSize and color but accepts it for
 * the other four. equals, hashCode and toString each go through all eight fields in the same
 * declaration order.
 */
package app.data.queue;

import kotlin.jvm.internal.Intrinsics;


public final class ItemPortEntity {

    public final String queueId;
    public final String portName;
    public final String geofenceId;
    public final String slot;
    /**
     * Sizes are kept as text, and nothing here parses or checks them as numbers, so "3" and "03"
     * count as different values.
     */
    public final String currentQueueSize;
    public final String maxQueueSize;
    public final String status;
    public final String color;

    public ItemPortEntity(String queueId,
                          String portName,
                          String geofenceId,
                          String slot,
                          String currentQueueSize,
                          String maxQueueSize,
                          String status,
                          String color) {
        // Each check throws at once for a null argument, before any field is assigned, and names
        // the parameter in its message.
        Intrinsics.checkNotNullParameter(slot, "slot");
        Intrinsics.checkNotNullParameter(currentQueueSize, "currentQueueSize");
        Intrinsics.checkNotNullParameter(maxQueueSize, "maxQueueSize");
        Intrinsics.checkNotNullParameter(color, "color");

        this.queueId = queueId;
        this.portName = portName;
        this.geofenceId = geofenceId;
        this.slot = slot;
        this.currentQueueSize = currentQueueSize;
        this.maxQueueSize = maxQueueSize;
        this.status = status;
        this.color = color;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also returns false for a null other, since instanceof is false for null.
        if (!(other instanceof ItemPortEntity)) {
            return false;
        }

        ItemPortEntity that = (ItemPortEntity) other;

        // areEqual treats two nulls as equal, so a pair of null queueIds passes this check; the
        // first field that differs ends the comparison.
        if (!Intrinsics.areEqual(this.queueId, that.queueId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.portName, that.portName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geofenceId, that.geofenceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slot, that.slot)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentQueueSize, that.currentQueueSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxQueueSize, that.maxQueueSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, that.color)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes as ((h1*31 + h2)*31 + h3) and so on, so with hashes 1 and 2 for
        // the first two fields the partial result is 33; int overflow simply wraps.
        int result = this.queueId.hashCode();
        result = 31 * result + this.portName.hashCode();
        result = 31 * result + this.geofenceId.hashCode();
        result = 31 * result + this.slot.hashCode();
        result = 31 * result + this.currentQueueSize.hashCode();
        result = 31 * result + this.maxQueueSize.hashCode();
        result = 31 * result + this.status.hashCode();
        result = 31 * result + this.color.hashCode();
        return result;
    }

    @Override
    public String toString() {
        //noinspection StringBufferReplaceableByString
        StringBuilder builder = new StringBuilder();
        // Produces text such as ItemPortEntity(queueId=q1, portName=..., color=...), with a null
        // field written as null.
        builder.append("ItemPortEntity(queueId=").append(this.queueId);
        builder.append(", portName=").append(this.portName);
        builder.append(", geofenceId=").append(this.geofenceId);
        builder.append(", slot=").append(this.slot);
        builder.append(", currentQueueSize=").append(this.currentQueueSize);
        builder.append(", maxQueueSize=").append(this.maxQueueSize);
        builder.append(", status=").append(this.status);
        builder.append(", color=").append(this.color);
        builder.append(')');
        return builder.toString();
    }
}
