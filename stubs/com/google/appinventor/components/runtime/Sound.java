// Stand-in for the app builder's runtime, written from Screen7's calls: a short sound from the
// app's assets, played through Android's MediaPlayer.
package com.google.appinventor.components.runtime;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class Sound {
  private final Form form;
  private String source = "";

  public Sound(Form container) {
    form = container;
  }

  public String Source() {
    return source;
  }

  public void Source(String path) {
    source = path;
  }

  /** Each play gets a player of its own, so pops may overlap; it is released when it ends. */
  public void Play() throws IOException {
    MediaPlayer player = new MediaPlayer();
    try (AssetFileDescriptor file = form.getAssets().openFd(source)) {
      player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
    }
    player.setOnCompletionListener(MediaPlayer::release);
    player.prepare();
    player.start();
  }
}
