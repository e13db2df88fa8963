package com.syvinor.restaurants.activities;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.restaurants.databinding.ActivityLiveChatBinding;

import im.crisp.sdk.CrispView;

/**
 * Live chat with support, opened from the help screen: the chat provider's view fills the screen.
 */
public class LiveChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLiveChatBinding binding = ActivityLiveChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().addView(new CrispView(this),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
