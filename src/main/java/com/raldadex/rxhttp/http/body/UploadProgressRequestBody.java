/*
 * Request body that forwards to a delegate while counting the bytes passing through a
 * ForwardingSink, posting progress to the main thread.
 */
package com.raldadex.rxhttp.http.body;

import android.os.Handler;
import android.os.Looper;

import com.raldadex.rxhttp.http.callback.UCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps an upload body and tells the UCallback, on the main thread, how much of it has been
 * written: at each whole percent and at the end.
 */
public class UploadProgressRequestBody extends RequestBody {

    private final RequestBody delegate;
    private final UCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UploadProgressRequestBody(RequestBody delegate, UCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A length of -1 (unknown) gives percent 0 throughout, so only the first write reports.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;
            private int lastPercent = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Example: 1000 bytes written in 4-byte chunks report at 4 (0%) and 12 (1%),
                // skipping 8, which is still 0%.
                int percent = total > 0 ? (int) (written * 100 / total) : 0;
                if (percent != lastPercent || written == total) {
                    lastPercent = percent;
                    report(written, total);
                }
            }
        });
        delegate.writeTo(counting);
        // The Okio buffer holds the tail of the data until flushed; without this the last bytes
        // and the final report would not reach the sink.
        counting.flush();
    }

    private void report(final long current, final long total) {
        if (callback == null) {
            return;
        }
        final float percent = total > 0 ? current * 100f / total : 0f;
        // Each report is posted, so callbacks keep their order but arrive after the bytes were
        // written.
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(current, total, percent);
            }
        });
    }
}
