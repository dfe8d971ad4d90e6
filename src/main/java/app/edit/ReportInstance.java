package app.edit;

import java.util.LinkedList;

/** A named report target and its servers, tried in registration order. */
public final class ReportInstance {
    public final String name;

    public final LinkedList<ReportServer> servers = new LinkedList<>();

    public ReportInstance(String name) {
        this.name = name;
    }
}
