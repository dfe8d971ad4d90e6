/*
 * Stand-in for the spring physics library the code names under "spring" (Facebook Rebound's Spring, renamed):
 * only the current state's position that listeners read.
 */
package spring;

public class Spring {
    public final State currentState = new State();

    public static class State {
        public double position;
    }
}
