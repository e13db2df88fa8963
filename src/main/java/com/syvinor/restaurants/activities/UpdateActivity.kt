/*
 * Prompts the user to update the app. The update button opens this package's store listing through
 * the market scheme. If no installed activity handles that intent, it opens the same listing on
 * the web store instead.
 */
package com.syvinor.restaurants.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.syvinor.restaurants.databinding.ActivityUpdateBinding

class UpdateActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUpdateBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        binding.btnUpdate.setOnClickListener {
            try {
                // The listing is keyed by this app's own package name, so it always points at the
                // running app.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + this.packageName)
                    )
                )

            } catch (e: ActivityNotFoundException) {
                // Reached only when the market intent has no handler, for example on a device
                // without the store app.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)
                    )
                )
            }
        }

    }
}
