/*
 * Reads and writes jz0 values under descriptor b, built from the name
 * kotlinx.serialization.json.JsonLiteral, through the single instance a, since the constructor is
 * private. d asks dz0 for the decoder's element and accepts it only if it is a jz0. Otherwise it
 * throws the error built by hz0.e from the element's class and text. e casts its value and
 * forwards to g, which writes value.c() in a form chosen by checks on the value.
 */
package app.core;

public final class kz0 implements w01 {
    public static final kz0 a = new kz0();
    public static final t22 b = a32.b("kotlinx.serialization.json.JsonLiteral", zn1.i.a);

    private kz0() {
    }

    @Override
    public t22 a() {
        return b;
    }

    @Override
    public void e(l90 encoder, Object value) {
        g(encoder, (jz0) value);
    }

    @Override
    public jz0 d(s10 decoder) {
        fx0.e(decoder, "decoder");
        ty0 element = dz0.d(decoder).h();
        if (element instanceof jz0) {
            return (jz0) element;
        }
        throw hz0.e(-1, "Unexpected JSON element, expected JsonLiteral, had " + ou1.b(element.getClass()), element.toString());
    }

    public void g(l90 encoder, jz0 value) {
        fx0.e(encoder, "encoder");
        fx0.e(value, "value");
        dz0.c(encoder);
        // When value.e() is true the text is written directly as a string. Otherwise a non-null
        // value.d() is passed to encoder.y before the text is written.
        if (value.e()) {
            encoder.E(value.c());
            return;
        }
        if (value.d() != null) {
            encoder.y(value.d()).E(value.c());
            return;
        }
        // Try integer, unsigned, floating-point and boolean forms before falling back to a string.
        Number number = wg2.r(value.c());
        // The first parse that returns non-null decides which encoder call is made, so later
        // parses are never tried for that value.
        if (number != null) {
            encoder.B(number.longValue());
            return;
        }
        yp2 unsigned = nq2.h(value.c());
        if (unsigned != null) {
            long rawValue = unsigned.n();
            encoder.y(nh.C(yp2.p).a()).B(rawValue);
            return;
        }
        Number number2 = vg2.n(value.c());
        if (number2 != null) {
            encoder.i(number2.doubleValue());
            return;
        }
        Boolean booleanValue = ah2.P0(value.c());
        if (booleanValue != null) {
            encoder.l(booleanValue.booleanValue());
        } else {
            encoder.E(value.c());
        }
    }
}
