package queue;

/** A node of NodeQueue's linked queue. */
public class QueueNode {
    public QueueNode next;
}
