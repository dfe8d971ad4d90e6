// Stand-in for the HMS audio editor SDK's timeline under the name the kit's view model uses; the class is
// timeline.LaneContainer.
package lanes;

public class LaneContainer extends timeline.LaneContainer {
}
