package app.trace;

import java.util.List;

/**
 * Abstract trace state whose only requirement is a list of string entries.
 */
public abstract class TraceState {

    public  TraceState(){

    }

    public abstract List<String> getEntries();

}
