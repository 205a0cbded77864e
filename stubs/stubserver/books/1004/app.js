document.getElementById("text").textContent = "One star, two stars, three stars.";
