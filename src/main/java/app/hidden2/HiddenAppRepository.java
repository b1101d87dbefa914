/*
 * Holds the HiddenAppDao given at construction, in a public final field.
 */
package app.hidden2;

public final class HiddenAppRepository {
    public final HiddenAppDao dao;

    public HiddenAppRepository(HiddenAppDao dao) {
        this.dao = dao;
    }
}
