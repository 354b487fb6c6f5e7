/*
 * Shows one news article in a full-screen bottom sheet. The header fields come straight from
 * CurrentObject.news, and the body is fetched through NewsViewModel and rendered as HTML in a
 * WebView. loadNews runs from onCreateView after the binding is inflated, then hands off to
 * loadNewsDetails. That method observes the request's LOADING, SUCCESS and ERROR states to toggle
 * the preloader and passes the fetched item to loadNewsContent. Offline, only the header is
 * filled.
 */
package sk.calderen.starbet24.ui.news

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import sk.calderen.mineguard.utils.Status
import sk.calderen.starbet24.R
import sk.calderen.starbet24.data.model.news.NewsItems
import sk.calderen.starbet24.databinding.NewsDetailsFragmentBinding
import sk.calderen.starbet24.utils.CurrentObject
import sk.calderen.starbet24.utils.Utils

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class NewsDetailsFragment : Hilt_NewsDetailsFragment() {

    private lateinit var binding: NewsDetailsFragmentBinding

    private val newsViewModel: NewsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is built, so it runs in onCreate rather than
        // in a later callback.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewsDetailsFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        loadNews()
        binding.back.setOnClickListener { showPreviousScreen() }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, so its window can be stretched to fill the screen here,
        // each time the fragment starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun showPreviousScreen() {
        findNavController().navigateUp()
    }


    private fun loadNews() {
        binding.article.settings.javaScriptEnabled = true
        binding.article.settings.allowFileAccess = false

        // Precondition: the caller must store the chosen article in CurrentObject.news before
        // opening this sheet, or this line throws.
        val newsItem = CurrentObject.news!!

        binding.newsTitle.text = newsItem.title

        Glide.with(this)
            .load(newsItem.mainMedia.gallery.url)
            .centerCrop()
            .placeholder(R.drawable.ic_logo)
            .into(binding.image)

        binding.date.text = newsItem.publishedDate
        binding.time.text = newsItem.publishedTime
        binding.publisher.text = newsItem.publishedBy.name
        // Only the first author is shown; an empty author list leaves the field blank.
        binding.author.text = if (!newsItem.authors.isEmpty()) newsItem.authors[0].name else ""

        // The details request is keyed by both the article id and its category id.
        loadNewsDetails(newsItem.id.toString(), newsItem.category.id.toString())
    }

    private fun loadNewsDetails(id: String, category: String) {
        // Offline, no request is made, so the article body stays empty and the preloader keeps its
        // layout state.
        if (!CurrentObject.isNetwork) {
            return;
        }

        // Observing with viewLifecycleOwner stops updates once this view is destroyed, so a late
        // result never touches a dead binding.
        newsViewModel.getNewsDetails(id, category).observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.preloader.visibility = View.GONE
                        loadNewsContent(it.data!!)
                    }
                    Status.ERROR -> run {
                        activity?.runOnUiThread {
                            // the message may not be JSON
                            runCatching { JSONObject(it.message!!.trim()) }
                            // The raw message is shown as is and must not be null.
                            Utils.showErrorDialog(requireContext(), it.message!!)
                            binding.preloader.visibility = View.GONE
                        }
                    }
                    Status.LOADING -> {
                        binding.preloader.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Concatenates the body blocks in order. Editor and link blocks are appended as raw HTML, and
     * an image becomes an img tag plus an italic caption with id 'alt'; other types are dropped.
     * For example, an editor block "<p>A</p>" followed by an image described "x & y" gives
     * "<p>A</p><img src=... alt=\"x &amp; y\"><p id='alt'><em>x &amp; y</em></p>".
     */
    private fun loadNewsContent(newsItem: NewsItems) {
        var body = ""

        for (news in newsItem.body) {
            when (news.type) {
                "editor_block" -> {
                    body += news.data.content
                }
                "image" -> {
                    body += "<img src=\"" + TextUtils.htmlEncode(news.data.preview!!.imageBlock.image.urls.uploaded.embed.toString()) + "\" alt=\"" + TextUtils.htmlEncode(news.data.preview!!.imageBlock.description.toString()) + "\">"
                    body += "<p id='alt'><em>" + TextUtils.htmlEncode(news.data.preview!!.imageBlock.description.toString()) + "</em></p>"
                }
                "link" -> {
                    body += news.data.content
                }
                else -> {}

            }
        }

        val style = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />"
        var summary = style + body
        binding.article.loadDataWithBaseURL("file:///android_asset/", summary, "text/html", "utf-8", null)
        binding.article.setBackgroundColor(Color.TRANSPARENT)
    }

    companion object {
        /**
         * Takes no arguments; the article is read from CurrentObject instead.
         */
        fun newInstance(): NewsDetailsFragment = NewsDetailsFragment()
    }
}
