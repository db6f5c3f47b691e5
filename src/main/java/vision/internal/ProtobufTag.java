/*
 * Implements the Protobuf annotation type as a plain object that carries one tag number, so
 * annotation values can be built at runtime. Its equality, hash and text form depend on that tag
 * and the fixed default int encoding.
 */
package vision.internal;

public final class ProtobufTag implements Protobuf {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        return Protobuf.class;
    }

    /**
     * Identity returns true at once; anything that is not a Protobuf returns false; otherwise the
     * tag numbers decide the result.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Protobuf)) {
            return false;
        }
        ProtobufTag otherTag = (ProtobufTag) (Protobuf) other;
        if (this.tag != otherTag.tag) {
            return false;
        }
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        otherTag.getClass();
        if (!intEncoding.equals(intEncoding)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equal tags give equal hashes, because the encoding term is the same for every instance;
        // this keeps hashCode consistent with equals.
        return (this.tag ^ 14552422) + (IntEncoding.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        // For tag 3 the result is
        // "@com.google.firebase.encoders.proto.Protobuf(tag=3intEncoding=", then
        // IntEncoding.DEFAULT, then ")".
        String str = "intEncoding=" + IntEncoding.DEFAULT + ")";
        int tag = this.tag;
        StringBuilder sb = new StringBuilder("@com.google.firebase.encoders.proto.Protobuf(tag=");
        sb.append(tag);
        sb.append(str);
        return sb.toString();
    }
}
