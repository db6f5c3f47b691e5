/*
 * Holds one shared MessageEncoder for MessageW5, whose static initializer hands FieldSpecs.create
 * a deeply nested expression built from Protobuf.class and the tag numbers 1 through 8.
 */
package vision.internal;

import com.google.android.gms.internal.mlkit_vision_face_bundled.cd_2;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.MessageEncoder;
import fields.FieldSpecs;

public final class ProtoEncoderW5 implements MessageEncoder {
    /**
     * The class has no instance fields, so this one object serves every caller.
     */
    public static final ProtoEncoderW5 INSTANCE = new ProtoEncoderW5();

    static {
        // The static initializer runs once, at class initialization. All seven locals hold the
        // same Protobuf.class object; the names differ only in how deep each one sits in the chain
        // below.
        Class<Protobuf> tag1Type = Protobuf.class;
        Class<Protobuf> tag2Type = Protobuf.class;
        Class<Protobuf> tag3Type = Protobuf.class;
        Class<Protobuf> tag4Type = Protobuf.class;
        Class<Protobuf> tag5Type = Protobuf.class;
        Class<Protobuf> tag6Type = Protobuf.class;
        Class<Protobuf> tag7Type = Protobuf.class;
        // Read from the inside out: ProtobufTag(1) is innermost, each integer from 2 to 8 wraps
        // one more level, and the outermost level pairs Protobuf.class with the whole chain.
        FieldSpecs.create(cd_2.b(Protobuf.class,
                androidx.car.app.s_2.d(cd_2.b(tag7Type,
                androidx.car.app.s_2.d(cd_2.b(tag6Type,
                androidx.car.app.s_2.d(cd_2.b(tag5Type,
                androidx.car.app.s_2.d(cd_2.b(tag4Type,
                androidx.car.app.s_2.d(cd_2.b(tag3Type,
                androidx.car.app.s_2.d(cd_2.b(tag2Type, androidx.car.app.s_2.d(cd_2.b(tag1Type, new ProtobufTag(1)), 2)), 3)), 4)), 5)), 6)),
                7)), 8)));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // Callers must pass a MessageW5 and an EncoderContext; any other types fail these casts
        // with ClassCastException.
        MessageW5 message = (MessageW5) value;
        EncoderContext context = (EncoderContext) output;
        throw null;
    }
}
