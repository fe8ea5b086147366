/*
 * Shows one feed item: its title, a trimmed date, an HTML body whose URLs, @names and #tags become
 * links, and a button. The button either opens the item's url in a browser or plays that url as
 * audio. onCreate reads all of this from the launching Intent's extras. Audio goes through the
 * single MediaPlayer in mp. toggleAudio creates and prepares it on the first tap, then pauses or
 * resumes it, while onStop or a playback error releases it and resets the button.
 */
package com.meltavik.BigBrother;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.StringTokenizer;

public class WebviewActivity extends Activity {
    /**
     * %s receives the body built by processHtml. The transparent background goes with
     * setBackgroundColor(Color.TRANSPARENT) on the WebView.
     */
    public static String HTML_TEMPLATE = "<html><style>a:link {color: #cbc7a8;font-weight:bold}</style><head></head><body style=\" font-size:14px; background-color:transparent; font-family:Arial;color:white;\"><big>%s</big></body></html>";

    /**
     * Has an href slot and a text slot; processHtml fills both from the HTML-encoded token.
     */
    public static String LINK_TEMPLATE = "<a href='%s'>%s</a>";
    public static final String USER_TEMPLATE = "<a href='http://twitter.com/%s'>%s</a>";
    public static final String SEARCH_TEMPLATE = "<a href='http://twitter.com/search/%s'>%s</a>";
    /**
     * url feeds either the browser intent or the MediaPlayer data source, depending on isAudio.
     */
    protected String url, html, itemTitle, pubDate;
    protected Button button;
    protected boolean isAudio;
    /**
     * Null until the first audio tap, and set back to null on release so the next tap builds a
     * fresh player.
     */
    protected MediaPlayer mp;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView. It returns whether the no-title
        // window was granted, and if it wasn't, the layout's own title view is hidden.
        boolean noTitle = this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.webview);
        
        if (!noTitle)
        {
        	findViewById(R.id.title).setVisibility(View.GONE);
        }
        
        Intent intent = getIntent();
        
        url = intent.getStringExtra("url");
        html = intent.getStringExtra("html");
        html = processHtml(html);
        itemTitle = intent.getStringExtra("itemTitle");
        pubDate = intent.getStringExtra("pubDate");       
        // Keeps only the text before the first '+', so a trailing offset such as "+0000" is
        // dropped from the shown date.
        int plusIndex = pubDate.indexOf('+');
        
        if (plusIndex != -1)
        	pubDate = pubDate.substring(0, plusIndex);
        
        isAudio = intent.getBooleanExtra("isAudio", false);
        
        boolean suppressTitleInWebview = intent.getBooleanExtra("suppressTitleInWebview", false);
        
        if (!suppressTitleInWebview)        		
        {
	        itemTitle = intent.getStringExtra("itemTitle");
	        ((TextView)findViewById(R.id.itemTitleView)).setText(itemTitle);
        }
        else
        {
        	findViewById(R.id.itemTitleView).setVisibility(View.GONE);
        	((TextView)findViewById(R.id.dateView)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textSizeNormal) + 1); 
        }
        
        ((TextView)findViewById(R.id.dateView)).setText(pubDate);
        
        WebView webView = (WebView)findViewById(R.id.webView);

        
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        webView.setBackgroundColor(Color.TRANSPARENT); 
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        
        button = (Button)findViewById(R.id.browserButton);
        
        // In audio mode the button toggles playback instead of opening the browser.
        if (isAudio)
        {
        	button.setText("Play Audio...");
        	button.setOnClickListener(new OnClickListener() {
        		
        		@Override
        		public void onClick(View v) {
        			toggleAudio();
        		}
        	});
        }
        else
        {
	        button.setOnClickListener(new OnClickListener() {
	        	
	        	@Override
	        	public void onClick(View v) {
	        		Uri uri = Uri.parse(url);

	                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	                WebviewActivity.this.startActivity(intent);
	        	}
	        });
        }
        
        AdView adView = (AdView)findViewById(R.id.adView);
        adView.loadAd(new AdRequest());
    }

    protected void onStop ()
    {
    	// Leaving the screen stops and frees the player. Resetting the label and enabling the
    	// button also covers the case where the button was disabled while preparing.
    	if (mp != null)
    	{
    		mp.stop();
    		mp.release();
    		mp = null;
    		button.setText("Play Audio...");
    		button.setEnabled(true);
    	}
    	
    	super.onStop();
    }
    
    public static String processHtml(String html)
    {
        StringTokenizer tk = new StringTokenizer(html);
    	StringBuilder bd = new StringBuilder();
    	while (tk.hasMoreTokens()) 
        {
    	     String token = tk.nextToken();
    	     String encoded = TextUtils.htmlEncode(token);
    	     
    	     if (token.startsWith("http://") || token.startsWith("https://"))
    	    	 bd.append(String.format(LINK_TEMPLATE, encoded, encoded));
    	     else if (token.startsWith("www"))
    	     {
    	    	 
    	    	 bd.append(String.format(LINK_TEMPLATE,  "http://" + encoded, encoded));
    	     }
    	     else if (token.startsWith("@"))
    	     {
    	    	 bd.append(String.format(USER_TEMPLATE, TextUtils.htmlEncode(token.substring(1)), encoded));
   	     	}
    	     else if (token.startsWith("#"))
    	     {
    	    	 bd.append(String.format(SEARCH_TEMPLATE, TextUtils.htmlEncode(token.substring(1)), encoded));
   	     	}
    	     else
    	     {
    	       bd.append(encoded);
    	     }
    	     
    	     bd.append(" ");
        }
    	
    	return(String.format(HTML_TEMPLATE, bd.toString()));
    }
    
    /**
     * Works in three states. With no player yet, it builds one and prepares it asynchronously. A
     * playing player is paused, and a paused or finished one is started again, with the label kept
     * in step.
     */
    protected void toggleAudio()
    {
    	if (mp == null)
    	{
    		try 
	    	{
	    		Uri uri = Uri.parse(url);
	    		
	    		mp = new MediaPlayer();
	    		mp.setDataSource(this, uri);
	    		
	    		mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						button.setText("Play Audio...");
						// Rewinding keeps mp alive, so the next tap takes the start branch and
						// replays from the beginning.
						mp.seekTo(0);
					}
				});
	    		
	    		// Prepared off the UI thread; the button waits until the stream can play or fails.
	    		mp.setOnPreparedListener(new OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
						button.setText("Stop Audio.");
						button.setEnabled(true);
					}
				});
	    		mp.setOnErrorListener(new OnErrorListener() {
					@Override
					public boolean onError(MediaPlayer player, int what, int extra) {
						// Returning true marks the error as handled, so MediaPlayer does not also
						// call the completion listener.
						player.release();
						mp = null;
						button.setText("Play Audio...");
						button.setEnabled(true);
						new AlertDialog.Builder(WebviewActivity.this).setMessage("Audio play failed.").setNeutralButton("OK!", null).show();
						return true;
					}
				});
	    		mp.prepareAsync();
	    		// The button stays disabled until onPrepared or onError re-enables it. This keeps
	    		// a tap from reaching the pause or start branches on a player that isn't prepared
	    		// yet.
	    		button.setEnabled(false);
	    	}
	    	catch (Exception e)
	    	{
	    		// Any exception while creating or preparing leaves mp null, so the next tap tries
	    		// again from scratch.
	    		if (mp != null)
	    			mp.release();
	    		mp = null;
	    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    		builder.setMessage("Audio play failed.");
	    		builder.setNeutralButton("OK!", new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int which) {
	    				dialog.cancel();
	    			}
	    		});
	    		AlertDialog alert = builder.create();
	    		alert.show();		    	
	    		
	    	}
    	}
    	else if (mp.isPlaying())
    	{
    		// Pausing keeps the playback position, so the next tap resumes where it stopped.
    		mp.pause();
    		button.setText("Play Audio...");
    	}
    	else
    	{
    		mp.start();
    		button.setText("Stop Audio.");
    	}
    }
}
