/*
 * A synchronized FIFO of linked QueueNode items, plus a helper that drains a stream into a UTF-8
 * string. enqueue links a node at tail and wakes waiters, dequeue unlinks from head, and take
 * waits briefly when the queue is empty. All three lock this instance. The two-argument
 * constructor instead stores an unrelated pair in head and tail.
 */
package app.materials;

import com.huawei.hms.hatool.y0_2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import e.ConnectionUtils;
import queue.QueueNode;

public final class NodeQueue {
    public Object head;
    public Object tail;

    public NodeQueue() {
    }

    // Stores the given pair in the head and tail fields.
    public NodeQueue(y0_2 first, String second) {
        this.head = first;
        this.tail = second;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then decodes all bytes as
     * UTF-8. The input is passed to closeQuietly even when reading throws.
     */
    public static String readToString(BufferedInputStream bufferedInputStream) throws IOException {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream(4096);
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (-1 == read) {
                    return byteArrayOutputStream.toString("UTF-8");
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } finally {
            ConnectionUtils.closeQuietly(bufferedInputStream);
            ConnectionUtils.closeQuietly(byteArrayOutputStream);
        }
    }

    public final synchronized void enqueue(QueueNode node) {
        QueueNode last = (QueueNode) this.tail;
        // The queue is empty when both ends are null. A head without a tail breaks that rule and
        // is rejected.
        if (last != null) {
            last.next = node;
            this.tail = node;
        } else {
            if ((QueueNode) this.head != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.tail = node;
            this.head = node;
        }
        // Wakes any thread waiting in take.
        notifyAll();
    }

    public final synchronized QueueNode dequeue() {
        QueueNode queueNode = (QueueNode) this.head;
        if (queueNode != null) {
            this.head = queueNode.next;
            // Removing the last node also clears tail, which keeps the empty-queue rule that
            // enqueue checks.
            if (this.head == null) {
                this.tail = null;
            }
        }
        return queueNode;
    }

    public final synchronized QueueNode take() throws InterruptedException {
        // Waits once for up to one second without re-checking, so take returns null if nothing was
        // enqueued in that time.
        if ((QueueNode) this.head == null) {
            wait(1000L);
        }
        return dequeue();
    }
}
