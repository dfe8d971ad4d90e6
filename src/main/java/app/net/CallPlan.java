/*
 * Abstract plan that gives a timeout, a raw list of entries and IpRecord segments looked up by
 * index.
 */
package app.net;

import java.util.List;

public abstract class CallPlan {

    public abstract long getTimeout();

    public abstract List getEntries();

    public abstract IpRecord getSegment(int i);
}
