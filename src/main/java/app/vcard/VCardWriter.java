/*
 * Writes vCard components as text through a folding line writer; each writeComponent call emits
 * one BEGIN:VCARD, VERSION, properties, END:VCARD block. The first pass filters and orders the
 * properties: it drops those whose version annotation excludes the target version, sets aside any
 * existing p0_2 product id, adds label-derived properties for 2.1 and 3.0, and fails when a class
 * has no scribe. The second pass looks up each scribe and turns the property into a value and
 * parameters before writing it. Embedded vCards are written recursively, either inline or through
 * a sub-writer that copies this writer's settings.
 */
package app.vcard;

import com.cyratra.android.tblnative.q_2;

import ezvcard.io.EmbeddedVCardException;
import ezvcard.io.SkipMeException;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.vcard.model.d;
import app.vcard.model.e;

import scribe.d1_2;
import scribe.o0_2;
import scribe.s0;

import og.l;

import pg.c0_2;
import pg.d0_2;
import pg.j1_2;
import pg.p0_2;
import pg.r0_2;

import u3.g;

public final class VCardWriter implements Flushable, Closeable {

    /**
     * Target version for every component; it also decides the product id form and how embedded
     * vCards are written.
     */
    public e version;
    /**
     * Scribes registered here are looked up before the static s0.d table, so they take precedence
     * for a property class.
     */
    public s0 registry = new s0();
    /**
     * When true, a generated product id replaces any product id in the input; nested 2.1 writes
     * turn it off for their duration.
     */
    public boolean writeProdId = true;
    /**
     * When true, properties whose jg.b_2 annotation does not list the target version are skipped
     * without an error.
     */
    public boolean validateProperties = true;
    /**
     * Saves writeProdId for each nested 2.1 level so the outer value can be restored afterwards.
     */
    public final ArrayList nestedFlagStack = new ArrayList<>();
    public final g foldedWriter;
    /**
     * null means follow the version, which gives version-4 style output only when writing 4.0.
     */
    public Boolean emitV4;
    /**
     * Only the value 1 adds the extra line break after pg.e properties; sub-writers copy this
     * value.
     */
    public int foldLevel;

    public VCardWriter(StringWriter stringWriter, e version) {
        // The folding writer is built once, from version.b of the version passed here; changing
        // the version field later does not rebuild it.
        this.foldedWriter = new g(stringWriter, version.b);
        this.version = version;
    }

    public final void writeComponent(jg.c components) {
        try {
            String groupName;
            pg.b_2 labelProperty;
            e version = this.version;
            ArrayList properties = new ArrayList<>();
            HashSet<Class> filteredClasses = new HashSet<>();
            j1_2 prodIdProperty = null;
            Iterator<j1_2> iterator = components.iterator();
            while (iterator.hasNext()) {
                j1_2 property = iterator.next();
                if (validateProperties) {
                    jg.b_2 vc = property.getClass().getAnnotation(jg.b_2.class);
                    e[] versions;
                    // A property class without the annotation is allowed for every version.
                    if (vc == null) {
                        versions = e.values();
                    } else {
                        versions = vc.value();
                    }
                    boolean validVersion = false;
                    for (e v : versions) {
                        if (v == version) {
                            validVersion = true;
                            break;
                        }
                    }
                    if (!validVersion) {
                        continue;
                    }
                }
                // Held aside so it can be placed first, or replaced by a generated one when
                // writeProdId is set.
                if (property instanceof p0_2) {
                    prodIdProperty = property;
                    continue;
                }

                s0 registry = this.registry;
                boolean preVersion;

                // Raw r0_2 properties get a scribe built from their own data, so they never need a
                // registry entry.
                if (property instanceof r0_2) {
                    preVersion = true;
                } else {
                    Class<? extends j1_2> propertyClass = property.getClass();
                    d1_2 registryScribe = (d1_2) registry.b.get(propertyClass);
                    if (registryScribe == null) {
                        registryScribe = (d1_2) s0.d.get(propertyClass);
                    }
                    preVersion = registryScribe != null;
                }

                if (preVersion) {
                    properties.add(property);
                    // For 2.1 and 3.0, a pg.b_2 carrying a LABEL parameter is followed by a d0_2
                    // property built from that label text.
                    if (version == e.V2_1 || version == e.V3_0) {
                        if (property instanceof pg.b_2) {
                            labelProperty = (pg.b_2) property;
                            groupName = (String) labelProperty.b.a("LABEL");
                            if (groupName != null) {
                                j1_2 groupProperty = new d0_2(groupName);
                                new c0_2(Objects.requireNonNull(groupProperty.b)).addAll(new pg.a_2(Objects.requireNonNull(labelProperty.b)));
                                properties.add(groupProperty);
                            }
                        }
                        continue;  // Continue after label processing
                    }

                } else {
                    // Unsupported classes are collected rather than thrown at once, so a single
                    // error lists all of them.
                    filteredClasses.add(property.getClass());
                }
            }

            if (!filteredClasses.isEmpty()) {
                ArrayList<String> classNames = new ArrayList<>(filteredClasses.size());

                for (Class<?> filteredClass : filteredClasses) {
                    classNames.add(filteredClass.getName());
                }
                throw jg.a_2.INSTANCE.b(14, classNames);
            }

            if (this.writeProdId) {
                j1_2 prodProperty;
                // 2.1 gets the product id as a raw X-PRODID property; other versions get a p0_2
                // property with the same text.
                if (version == e.V2_1) {
                    prodProperty = new r0_2("X-PRODID", "ez-vcard 0.12.0");
                } else {
                    prodProperty = new p0_2("ez-vcard 0.12.0");
                }
                prodIdProperty = prodProperty;
            }

            if (prodIdProperty != null) {
                // Inserting at index 0 makes the product id the first property after VERSION.
                properties.add(0, prodIdProperty);
            }

            Boolean emitV4 = this.emitV4;
            boolean emitV4Style;
            // For example, emitV4 null with version 3.0 gives false and with 4.0 gives true; a
            // non-null emitV4 overrides the version.
            if (emitV4 == null) {
                emitV4Style = version == e.V4_0;
            } else {
                emitV4Style = emitV4;
            }

            WriterContext context = new WriterContext(version, emitV4Style);
            g foldedWriter = this.foldedWriter;
            foldedWriter.c(null, "BEGIN", new s3.b_2(), "VCARD");
            String versionString = version.a;
            // A null or empty version string throws IllegalArgumentException, after BEGIN has
            // already been written.
            if (versionString == null || versionString.length() == 0) {
                throw new IllegalArgumentException("Version string cannot be null or empty.");
            }
            foldedWriter.c(null, "VERSION", new s3.b_2(), versionString);

            for (j1_2 property : (ArrayList<j1_2>) properties) {

                s0 registry = this.registry;
                d1_2 scribe;

                if (property instanceof r0_2) {
                    r0_2 rawProperty = (r0_2) property;
                    scribe = new o0_2(rawProperty.d);
                } else {
                    Class<? extends j1_2> propertyClass = property.getClass();
                    scribe = (d1_2) registry.b.get(propertyClass);
                    if (scribe == null) {
                        scribe = (d1_2) s0.d.get(propertyClass);
                    }
                }

                jg.c nestedComponents;
                String propertyValueString;
                try {
                    propertyValueString = scribe.e(property, context);
                    nestedComponents = null;
                } catch (SkipMeException ignored) {
                    continue;
                } catch (EmbeddedVCardException embedded) {
                    // The scribe signals an embedded vCard by throwing, and the nested component
                    // takes the place of a text value.
                    nestedComponents = embedded.a;
                    propertyValueString = null;
                }

                l parameters = new l(property.b);
                // The parameters start from the property's own and go to the scribe, along with
                // the version and the whole component, before the line is written.
                scribe.d(property, parameters, version, components);
                String scribeName = scribe.b;

                Map<String, List<String>> parameterMap = parameters.a;
                if (nestedComponents != null) {
                    // Embedded vCards are written inline for 2.1 and as an escaped value otherwise
                    if (this.version == e.V2_1) {
                        // The property line is written with a null value, and the embedded card
                        // follows as its own BEGIN/END block without a product id.
                        foldedWriter.c(property.a, scribeName, new s3.b_2(parameterMap), propertyValueString);

                        ArrayList nestedFlagStack = this.nestedFlagStack;
                        nestedFlagStack.add(this.writeProdId);

                        this.writeProdId = false;
                        writeComponent(nestedComponents);
                        this.writeProdId = (Boolean) nestedFlagStack.remove(nestedFlagStack.size() - 1);
                    } else {
                        StringWriter stringWriter = new StringWriter();
                        // The sub-writer shares the registry, emitV4, foldLevel and validation
                        // setting, but never writes a product id.
                        try (VCardWriter subWriter = new VCardWriter(stringWriter, this.version)) {
                            g subWriterFoldedWriter = subWriter.foldedWriter;
                            subWriterFoldedWriter.a.b = null;

                            subWriter.writeProdId = false;
                            subWriterFoldedWriter.b = foldedWriter.b;

                            subWriterFoldedWriter.g = v3.b_2.a(subWriterFoldedWriter.c_3, subWriterFoldedWriter.b);

                            subWriter.emitV4 = this.emitV4;
                            subWriter.registry = this.registry;
                            subWriter.foldLevel = this.foldLevel;
                            subWriter.validateProperties = this.validateProperties;

                            subWriter.writeComponent(nestedComponents);
                        } catch (IOException ignored) {
                        }
                        // The nested card's complete text, passed through u3.e.a, becomes this
                        // property's single value.
                        String encodedContent = u3.e.a(stringWriter.toString());
                        foldedWriter.c(property.a, scribeName, new s3.b_2(parameterMap), encodedContent);
                    }
                } else {
                    d dataType = scribe.a(property, this.version);
                    if (dataType != null) {
                        d defaultType = scribe.b(this.version);
                        // VALUE is added only when the scribe's data type differs from the
                        // version's default, except that d.f, d.g and d.h stay implicit when the
                        // default is d.i.
                        if (dataType != defaultType && !(defaultType == d.i && (dataType == d.f || dataType == d.h || dataType == d.g))) {
                            parameters.C("VALUE", dataType.a);
                        }
                    }
                    if (property instanceof pg.b_2) {
                        String label = (String) parameters.a("LABEL");
                        if (label != null) {
                            // The LABEL parameter is replaced by what q_2.i returns for it.
                            parameters.C("LABEL", q_2.i(label));
                        }
                    }
                    if (this.version != e.V2_1) {
                        String encoding = (String) parameters.a("ENCODING");
                        og.c encodingEnum = encoding == null ? null : (og.c) og.c.b.c(encoding);
                        // For versions other than 2.1, an ENCODING that maps to og.c.c is cleared
                        // and CHARSET is set to null.
                        if (encodingEnum == og.c.c) {
                            parameters.G(null);
                            parameters.C("CHARSET", null);
                        }
                    }
                    foldedWriter.c(property.a, scribeName, new s3.b_2(parameterMap), propertyValueString);
                    // With foldLevel 1 and a version other than 4.0, a pg.e whose c field is set
                    // is followed by an extra CRLF.
                    if (this.foldLevel == 1 && this.version != e.V4_0 && (property instanceof pg.e)) {
                        pg.e addressProperty = (pg.e) property;
                        if (addressProperty.c != null) {
                            foldedWriter.a.write("\r\n");
                        }
                    }
                }
            }

            foldedWriter.c(null, "END", new s3.b_2(), "VCARD");
        } catch (Throwable thrown) {
            // Every failure, checked exceptions included, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }


    @Override
    public final void close() throws IOException {
        this.foldedWriter.close();
    }

    @Override
    public final void flush() throws IOException {
        this.foldedWriter.flush();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
