package com.cyvomex.phone_runze.archives.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.message.activity.PDFReportActivity;
import com.lidong.pdf.PDFView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import standin.PlatformServer;

/** A document's attachments: its images in the photo viewer, its PDF in the PDF report screen. */
@RunWith(RobolectricTestRunner.class)
public class ArchivesDetailActivityTest {
    private PlatformServer mServer;
    private ArchivesDetailActivity mDetail;

    @Before
    public void setUp() throws Exception {
        // The server must run before signIn, which posts to its baseUrl.
        mServer = StandIn.start();
        StandIn.signIn(mServer);
        // opened as the drawing list opens it: the file id under ID_INTENT
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArchivesDetailActivity.class)
                .putExtra(Constants.ID_INTENT, 301);
        // setup() runs create, start and resume, so the detail's load starts here.
        mDetail = Robolectric.buildActivity(ArchivesDetailActivity.class, intent).setup().get();
        TextView notes = (TextView) mDetail.findViewById(R.id.tv_file_notes);
        // waitFor gives up after about 5 s; asserting it makes a detail that never loads fail once
        // here rather than in every test.
        assertTrue(StandIn.waitFor(() -> "Pump room B2, rev. 3".equals(notes.getText().toString())));
    }

    @After
    public void tearDown() {
        // mServer stays null when StandIn.start threw in setUp, so stopping it is skipped.
        if (mServer != null) mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    /** Taps attachment position of the detail's grid and returns the screen it starts. */
    private Intent tapAttachment(int position) {
        RecyclerView files = (RecyclerView) mDetail.findViewById(R.id.recycle_project_file);
        // The seeded detail has three attachments: two images at positions 0 and 1, then the PDF
        // at 2; findViewHolderForAdapterPosition gives null for a position that has no holder, so
        // the count is checked before tapping.
        assertEquals(3, files.getAdapter().getItemCount());
        files.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_project_file).performClick();
        // Gives null when the tap started nothing, and consumes the intent it returns.
        return shadowOf(mDetail).getNextStartedActivity();
    }

    @Test
    public void anImageOpensThePhotoViewerOnThatImage() throws Exception {
        Intent zoom = tapAttachment(1);
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        // The viewer starts an ACTION_VIEW on the shown image and finishes itself, so the checks
        // are on the intent it passes on.
        Activity viewer = Robolectric.buildActivity(ZoomImageActivity.class, zoom).setup().get();
        Intent shown = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shown.getAction());
        assertEquals("http://files.vendor-cdn.example/archives/pump-room-section.png", shown.getDataString());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void thePdfOpensInTheReportScreenWithItsPages() throws Exception {
        Intent pdf = tapAttachment(2);
        assertEquals(PDFReportActivity.class.getName(), pdf.getComponent().getClassName());
        Activity report = Robolectric.buildActivity(PDFReportActivity.class, pdf).setup().get();
        PDFView view = (PDFView) report.findViewById(R.id.pdfView);
        // The page count is only set once the PDF has been fetched and parsed in the background.
        assertTrue(StandIn.waitFor(() -> view.getPageCount() == 2));
        assertEquals("文件已下载到手机SD中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theImageViewerGetsOnlyTheImagesAndTheTappedOnesIndex() throws Exception {
        Intent zoom = tapAttachment(1);
        // Only the two image URLs are passed, in grid order, with the PDF left out; the tapped
        // section image is at position 1 in the grid and at index 1 in this list.
        assertEquals(Arrays.asList("http://files.vendor-cdn.example/archives/pump-room-layout.png",
                "http://files.vendor-cdn.example/archives/pump-room-section.png"),
                zoom.getStringArrayListExtra(Constants.CODE_INTENT));
        assertEquals(1, zoom.getIntExtra("position", -1));
    }
}
