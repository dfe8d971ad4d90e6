package app.net;

/** okio's Timeout under the engine copy's name. */
public class Timeout extends okio.Timeout {
}
