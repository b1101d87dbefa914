/*
 * Sets up vCard parsing over a character stream. The constructor registers 2.1 under the OLD
 * schema and 3.0 and 4.0 under NEW, then builds parser from the reader and that table; close shuts
 * parser down. ParseListener turns lines reported inside a VCARD component into entries on the
 * base reader's shared list. ComponentStack holds frames, each pairing a property collection with
 * its child properties, while components nest.
 */
package app.vcard;

import ezvcard.io.EmbeddedVCardException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import app.vcard.model.e;

import pg.d0_2;

import u3.d;
import u3.f;

public final class VCardReader extends kg.c {

    public final f parser;
    public final e version;

    /**
     * A list used as a stack, with the top frame at the end.
     */
    public static final class ComponentStack {

        public final ArrayList stack = new ArrayList<>();

        public final Frame peek() {
            ArrayList arrayList = this.stack;
            // An empty stack returns null instead of throwing, so callers must check the result.
            if (arrayList.isEmpty()) {
                return null;
            }
            return (Frame) arrayList.get(arrayList.size() - 1);
        }

        public static final class Frame {

            public final jg.c property;
            public final List<d0_2> children;

            public Frame(jg.c propertyCollection, ArrayList arrayList) {
                this.property = propertyCollection;
                this.children = arrayList;
            }
        }
    }

    public final class ParseListener {

        public jg.c property;
        public EmbeddedVCardException exception;
        public final ComponentStack stack = new ComponentStack();

        public final void onParsedLine(int lineNumber, s3.c parsedProperty, u3.b_2 value) {
            List<String> componentsNames = value.a;
            // Only lines inside a VCARD component produce a warning
            if (componentsNames.isEmpty() || !"VCARD".equals((String) componentsNames.get(componentsNames.size() - 1))) {
                return;
            }
            // The entry is added to the base reader's list, so entries build up over the whole
            // read.
            kg.c cVar = VCardReader.this;
            ArrayList arrayList = cVar.a;
            kg.b_2.a_2 builder = new kg.b_2.a_2(cVar.c_3);
            builder.a = value.c;
            // A line with no parsed property still produces an entry, with this part left null.
            builder.c = parsedProperty == null ? null : parsedProperty.b;
            // Passes 27, the line number and the text buffered for this line to the builder.
            builder.b(27, androidx.appcompat.graphics.drawable.a_2.a(lineNumber), ((StringBuilder) value.b.a).toString());
            arrayList.add(builder.a());
        }
    }

    public VCardReader(Reader reader) {
        s3.a_2 vCardSchema = s3.a_2.OLD;
        d dVar = new d();
        dVar.a("2.1", vCardSchema);
        s3.a_2 vCardSchema2 = s3.a_2.NEW;
        dVar.a("3.0", vCardSchema2);
        dVar.a("4.0", vCardSchema2);
        dVar.a = vCardSchema;
        this.parser = new f(reader, dVar);
        // version is set to 2.1, and nothing in this class changes it.
        this.version = e.V2_1;
    }

    public VCardReader(String str) {
        // Wraps the string in a StringReader so both constructors share one setup path.
        this(new StringReader(str));
    }

    @Override
    public final void close() throws IOException {
        this.parser.close();
    }
}
