// Stand-in for the HMS video editor UI kit's media item (obfuscated as xd.b, not served); it
// carries no data here.
package xd;

public class b {
}
